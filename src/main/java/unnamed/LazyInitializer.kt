/*
 * Dispatches on id to one of many unrelated tasks, each of which casts instance to the type it
 * expects. The tasks read a time source, build iterators over arrays, iterables and char
 * sequences, open SQLite connections and helpers, compile a shared statement, run work-manager
 * jobs, build a polymorphic serial descriptor, or return the stored value. Every invoke repeats
 * its work and caches nothing. An id paired with an instance of the wrong type fails with
 * ClassCastException at the cast.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.driver.AndroidSQLiteConnection
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.PreferenceUtils

import com.google.firebase.sessions.UuidGenerator

import java.io.File

import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

/**
 * Deferred computation whose work is selected by [id] and applied to [instance].
 */
class LazyInitializer(val id: Int, val instance: Any?) : Function0<Any?> {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Any id outside 0..21 reaches the else branch, which requires a PreferenceUtils instance.
        when (id) {
            0 -> return (this.instance as AbstractLongTimeSource).read()
            1 -> return `ActivityResultCallerLauncher$resultContract$2$1`(this.instance as ActivityResultCallerLauncher<*, *>)
            2 -> {
                val pool = this.instance as AndroidSQLiteDriverConnectionPool
                // A new connection is opened on every invocation, and the cast below assumes the
                // driver returns an AndroidSQLiteConnection.
                val connection: SQLiteConnection = pool.d.open(pool.e)
                return androidx.room.coroutines.b(connection as AndroidSQLiteConnection)
            }
            // Ids 3 to 8 and 20 return a fresh iterator on each call, so each result starts again
            // at the first element.
            3 -> return (this.instance as DoubleArray).iterator()
            4 -> return (this.instance as CharArray).iterator()
            5 -> return (this.instance as FloatArray).iterator()
            6 -> return (this.instance as BooleanArray).iterator()
            7 -> return (this.instance as Array<Any?>).iterator()
            8 -> return (this.instance as Iterable<*>).iterator()
            9 -> {
                (this.instance as DeferredHolder).latch.await()
                return Unit
            }
            10 -> {
                val helper = this.instance as FrameworkSQLiteOpenHelper
                val name = helper.e
                val openHelper: SQLiteOpenHelper
                // Place the database in the no-backup directory when requested.
                if (name != null && helper.i) {
                    val file = File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.d), name)
                    openHelper = FrameworkOpenHelper(helper.d, file.absolutePath, DbRefHolder(), helper.f, helper.j)
                } else {
                    openHelper = FrameworkOpenHelper(helper.d, helper.e, DbRefHolder(), helper.f, helper.j)
                }
                // The helper has not been opened yet, so this setting applies from the first open
                // onward.
                openHelper.setWriteAheadLoggingEnabled(helper.l)
                return openHelper
            }
            11 -> {
                (this.instance as VoidAction).invoke()
                return Unit
            }
            12 -> return BackPressedCallback(this.instance as OnBackPressedDispatcher)
            13 -> {
                val serializer = this.instance as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no type-parameter descriptors, fills
                // it through IndexedLambda(14, serializer), and binds it to the serializer's base
                // class with withContext.
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *arrayOf<SerialDescriptor>(),
                    builder = IndexedLambda(14, serializer)
                ).withContext(serializer.baseClass)
            }
            // Draws the next value from the generator on each call and returns it as a string.
            14 -> return (this.instance as UuidGenerator).next().toString()
            15 -> {
                (this.instance as WorkDatabase).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()
                return Unit
            }
            // Returns the instance unchanged, so id 16 acts as a constant supplier.
            16 -> return this.instance
            17 -> {
                val impl = this.instance as SerialDescriptorImpl
                return impl.hashCodeImpl(impl.k)
            }
            // Expects a non-empty list whose first element is a KType; an empty list throws
            // IndexOutOfBoundsException.
            18 -> return ((this.instance as ArrayList<*>)[0] as KType).classifier
            19 -> {
                val statement = this.instance as SharedSQLiteStatement
                // The query is created and compiled again on every invocation.
                val query = statement.createQuery()
                return statement.a.compileStatement(query)
            }
            20 -> return (this.instance as CharSequence).iterator()
            21 -> {
                // Runs the enqueue on the calling thread, drops its result and returns Unit.
                EnqueueRunnable.enqueue(this.instance as WorkContinuationImpl)
                return Unit
            }
            else -> return (this.instance as PreferenceUtils).lastCancelAllTimeMillis
        }
    }
}
