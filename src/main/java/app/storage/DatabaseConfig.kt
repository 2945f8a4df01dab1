/*
 * Groups the inputs for opening a database: context, name, helper callback and two flags.
 */
package app.storage

import androidx.sqlite.db.SupportSQLiteOpenHelper
import android.content.Context

class DatabaseConfig(val context: Context?, val name: String?, val callback: SupportSQLiteOpenHelper.Callback, val allowMigration: Boolean, val inMemory: Boolean)
