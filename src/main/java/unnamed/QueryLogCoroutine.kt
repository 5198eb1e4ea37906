/*
 * When invoked inside a coroutine, passes the statement's e and the captured argument list to
 * onQuery on its i; the scope is unused.
 */
package unnamed

import androidx.room.support.QueryInterceptorStatement

import kotlinx.coroutines.CoroutineScope

class QueryLogCoroutine(val statement: QueryInterceptorStatement, val queries: List<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.statement.i.onQuery(this.statement.e, this@QueryLogCoroutine.queries)
    }
}
