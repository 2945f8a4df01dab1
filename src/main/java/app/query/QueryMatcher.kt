/*
 * Wraps a fixed SQL string as a SupportSQLiteQuery with no bind arguments. The same string also
 * acts as a literal separator for splitting text.
 */
package app.query

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.common.base.Splitter

class QueryMatcher(@JvmField val query: String, @JvmField val mode: Int) : SplitStrategy, SupportSQLiteQuery {

    constructor(query: String) : this(query, 1)

    override fun bindTo(target: SupportSQLiteProgram) {}

    override fun getSql(): String {
        return query
    }

    override fun getArgCount(): Int = 0

    /**
     * The splitter argument is ignored; a query of "," splits "a,b" into "a" and "b".
     */
    override fun matchAll(splitter: StringSplitter, sequence: CharSequence): Iterator<*> {
        return Splitter.on(query).split(sequence).iterator()
    }

    override fun toString(): String {
        // Only modes 2 and 4 print the query; mode 2 wraps it in '<' and '>'.
        return when (mode) {
            2 -> StringBuilder("<").append(query).append('>').toString()
            4 -> query
            else -> super.toString()
        }
    }
}
