package unnamed

import androidx.room.support.QueryInterceptorStatement

/** Reports the statement's SQL and [bindArgs] to its query callback. */
suspend fun QueryInterceptorLambda(sqLiteStatement: QueryInterceptorStatement, bindArgs: List<Any?>)
{
	sqLiteStatement.i.onQuery(sqLiteStatement.e, bindArgs)
}
