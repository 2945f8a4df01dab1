package app.query

import R4.v_2
import R4.x_2
import R4.y_2

class QueryMatcher(@JvmField val query: String, @JvmField val mode: Int) : x_2, X2.e_2 {

    /**
     * Defaults mode to 1, which falls through to the inherited toString().
     */
    constructor(query: String) : this(query, 1)

    override fun b(target: X2.d_2) {}

    override fun c(): String {
        return query
    }

    override fun j(splitter: y_2, sequence: CharSequence): Iterator<*> {
        return v_2(this, splitter, sequence, 1)
    }

    override fun toString(): String {
        // Only modes 2 and 4 print the query; mode 2 hands it with '<' and '>' to Z.p_2.l.
        return when (mode) {
            2 -> Z.p_2.l(StringBuilder("<"), query, '>')
            4 -> query
            else -> super.toString()
        }
    }
}
