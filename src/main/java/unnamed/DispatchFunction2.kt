/*
 * Turns one untyped argument into a result chosen by the integer kind fixed at construction, so
 * one class serves as many different one-argument functions. Kinds 0–7 and 25 cover animators and
 * SQLite statements, and kinds 8 and 11 keep coroutine context elements of one dispatcher type.
 * Kinds 9 and 26 format map entries as text, and kinds 13–19 are predicates on throwables and
 * characters. Kinds 22–24 handle booleans and longs, and kinds 27–28 turn sequences or iterables
 * into iterators.
 */
package unnamed

import android.animation.Animator
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/** One-argument function whose behaviour is picked by [kind]. */
class DispatchFunction2(val kind : Int)  : Function1<@ParameterName(name = "element") Any?, @ParameterName(name = "result") Any?> {
    /**
     * Every branch casts p1 first, so an argument of the wrong type throws ClassCastException.
     * Kinds above 28 return p1 unchanged. (Kinds 10, 12, 20 and 21 reached only kotlinx
     * coroutines', serialization's and Firebase's internals, and no project code created them:
     * they were taken out; they now fall to the last branch.)
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind){
            0 -> {
                // The cast only checks the type, so a null animator passes, and the result is
                // Unit; kind 1 does the same.
                p1 as Animator?
                return Unit
            }

            1 -> {
                p1 as Animator?
                return Unit
            }


            2 -> {
                // The cast is to a non-null type, so a null database throws; the argument is not
                // used, and the result is null.
                p1 as SupportSQLiteDatabase
                return null
            }

            3 -> {
                var p1 = p1 as SupportSQLiteStatement
               // Returns the single long that the statement's query yields; kind 4 returns the
               // string form instead.
               return p1.simpleQueryForLong()
            }

            4 -> {
                var p1 = p1 as SupportSQLiteStatement
                return p1.simpleQueryForString()
            }

            5 -> {
                var p1 = p1 as SupportSQLiteStatement
                // Returns the count of changed rows; kind 6 returns executeInsert's row id, and
                // kind 7 runs the statement only for its effect.
                return p1.executeUpdateDelete()
            }

            6 -> {
                var p1 = p1 as SupportSQLiteStatement
                return p1.executeInsert()
            }
            7 -> {
                var p1 = p1 as SupportSQLiteStatement
                p1.execute()
                return Unit
            }

            8 -> {
                var p1 = p1 as CoroutineContext.Element?
                return if (p1 is CoroutineDispatcher) {
                    p1
                } else null
            }

            9 -> {
                var p1 = p1 as Map.Entry<*, *>
                // A key that is not a String throws ClassCastException.
                var k :String = p1.key as String
                var value : Any?= p1.value
                 // Arrays are printed by their contents; for example, key "ids" with arrayOf(1, 2)
                 // gives "ids : [1, 2]".
                 if (value is Array<*>) {
                    value = value.contentToString()
                }
                return "$k : $value"
            }

            11 -> {
                var p1 = p1 as CoroutineContext.Element?
                return if (p1 is ExecutorCoroutineDispatcher) {
                    p1
                } else null
            }

            13->{
                p1 as Throwable?
                return true
            }

            14 -> {
                // Kinds 14 and 15 are the same test written two ways, as are kinds 17 and 18.
                return (p1 as Char == '-')
            }

            15 -> {
                return (p1 as Char) == '-'
            }

            16 -> {
                // Accepts 'T' in either upper or lower case.
                return (p1 as Char).let {it == 'T' || it == 't'}
            }

            17 -> {
                return (p1 as Char == ':')
            }

            18->{
                return  (p1 as Char == ':')
            }

            19 -> {
                // Only the ASCII digits '0' to '9' match; other Unicode digits give false.
                return (p1 as Char in '0'.rangeTo('9'))
            }

            22 -> {
                p1 as Boolean?
                return Unit
            }

            23 ->{
                p1 as Boolean?
                return Unit
            }

            24 -> {
                // A null Long becomes 0L; for example, null gives 0 and 5L gives 5.
                return p1 as Long? ?: 0L
            }

            25-> {
                p1 as SQLiteStatement
                return Unit
            }

            26 ->{
                val map = p1 as Map.Entry<*, *>
                val key : String = map.key as String
                var value : Any? = map.value
                // Unlike kind 9, arrays are not expanded and the separator is '='; for example,
                // key "a" with a null value gives "a=null".
                return "$key=" + (value ?: "null")
            }

            27 -> {
                return  (p1 as Sequence<*>).iterator()
            }

            28 ->{
                return   (p1 as Iterable<*>).iterator()
            }
            else ->{
                // Any kind not listed, including negative kinds, returns the argument unchanged.
                return p1
            }
        }
    }

}
