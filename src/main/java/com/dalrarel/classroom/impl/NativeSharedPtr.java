package com.dalrarel.classroom.impl;

import android.util.Log;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Java wrapper for a native pointer to a shared_ptr.  The process that implements the native pointer supplies a
 * unique address value that identifies the native pointer.
 * <p>
 * This class requires a callback interface that can accurately dispose the native pointer when an instance of this
 * class gets garbage collected.
 * <p>
 * A queue-based scrubber and garbage collector detects native pointer leaks and automatically reclaims the native objects, ensuring that such
 * resources are always eventually disposed and collected.
 * <p>
 *
 * This scrubber queues a {@link PhantomReference} object after the garbage collector collects the referent
 * object.  This produces a Java notification that an instance actually was garbage collected, without actually
 * inserting more logic into the instance's finalize() method that would potentially delay garbage collection.
 * <p>
 * Normally, we expect a native object to be explicitly disposed before the corresponding Java object is freed
 * by the garbage collector, thereby removing the instance from the scrubber's registry.  When that happens,
 * the notification queue never sees the object.
 * <p>
 * The scrubber maintains a registry of all instantiated {@link NativeSharedPtr} objects.  The garbage collector will
 * inform the scrubber that an object has been collected.  The scrubber dequeues the references and calls the
 * dispose method for the corresponding native object.
 * <p>
 * The scrubber logs the native addresses whose objects were garbage collected.  Any entries logged indicate a coding error in
 * the application using this class because some object failed to properly clean up every object that implements the
 * interface provided by this class.
 *
 */
public class NativeSharedPtr
{
    /**
     * Volatile so a dispose on one thread is seen by isValid and getAddress on others. Zero always
     * means disposed.
     */
    private volatile long address;
    /**
     * The PhantomReference returned by register, and the registry's map key; null after dispose.
     */
    private Object registryKey;
    /**
     * Shared by all instances. resetRegistry replaces it, after which older keys are no longer
     * tracked.
     */
    private static Scrubber registry = new Scrubber();

    public NativeSharedPtr(final long native_address, Deallocator deallocator, String description){
        // Zero is rejected because zero marks the disposed state.
        if (native_address==0)
            throw new IllegalArgumentException("null native ptr");
        if (deallocator==null)
            throw new IllegalArgumentException("null deallocator");

        // The registry stores its own copy of the address and the deallocator, so it can still
        // free the native object after this instance is collected.
        this.registryKey = registry.register(this, native_address, deallocator, description);
        this.address = native_address;
    }


    public interface Deallocator {
        public void deallocate(long nativePtr);
    }

    /**
     * Disposes the native shared pointer.  Sets the internal value to 0 and removes this object from the
     * registry, releasing the native object.
     */
    public void dispose() {
        // The fields are cleared before unregistering, so a second dispose passes a null key,
        // which is ignored; the deallocator runs at most once.
        Object key = this.registryKey;
        this.address = 0;
        this.registryKey = null;
        registry.unregister(key);
    }

    public boolean isValid(){
        return this.address != 0;
    }

    /**
     *
     * @return the native pointer
     * @throws RuntimeException if getAddress() is called after {@link #dispose()}.
     */
    public long getAddress() {
        // Read once into a local so the zero check and the returned value are the same read.
        long address = this.address;
        if (address == 0)
            throw new RuntimeException("native ptr dereference after dispose");

        return address;
    }

    @Override
    public String toString(){
        // format address as hex
        return "NativeSharedPtr: 0x" + Long.toHexString(this.address);
    }


    public Object getRegistryKey(){
        return this.registryKey;
    }

    /**
     * Tests whether this NativeSharedPtr is registered with the internal map.
     * This function should always return true unless the application has explicitly called {@link #dispose()}.
     */
    public boolean isRegistered(){
        return isRegistered(this.registryKey);
    }

    /**
     * Tests whether this NativeSharedPtr key is registered with the internal map.
     * This function should always return true unless the application has explicitly called {@link #dispose()}.
     */
    public static boolean isRegistered(Object key) {
        // A disposed instance has a null key and reports false.
        return ((registry==null || key==null))
            ? false
            : registry.isTracked(key);
    }

    /**
     * Terminates the scrubber thread.
     *
     * This should only be called when shutting down the classroom process
     * or running test cases.
     *
     * @param forceKill if true, blocks until scrubber thread is down
     */
    public static void terminateScrubber(boolean forceKill){
        Thread prev = registry.thread;
        // Cleared before interrupting, so register logs that the scrubber is down from now on.
        registry.thread = null;
        if (prev!=null && prev.isAlive()) {
            prev.interrupt();
            if (forceKill){
                // With forceKill this waits with no timeout; an interrupt of the waiting thread
                // ends the wait silently.
                try { prev.join(); } catch (InterruptedException e){ }
            }
        }
    }

    /**
     * @return registry's scrubber thread
     */
    public static Thread getScrubberThread(){
        return registry.thread;
    }


    /**
     * Resets the feature registry and starts a new scrubber thread.
     * <p>
     * After this call, old instances of this class are no longer tracked by the registry.
     * <p>
     * Existing objects will never be scrubbed.
     * ONLY call this from the test, and only if you are prepared to live with the consequences.
     *
     */
    public static void resetRegistry(boolean waitForStart){
        // The old scrubber's queue and map are dropped with it, so instances registered there are
        // never deallocated by a scrubber.
        if (registry!=null)
            terminateScrubber(false);

        registry = new Scrubber();

        if (waitForStart){
            // Polls every 50 ms until the new thread is running.
            while (!registry.thread.isAlive()){
                try { Thread.sleep(50); } catch (Throwable r) { }
            }
        }
    }


    /**
     * Implements a new registry that records the currently instantiated instances of this class.
     * <p>
     * After an object is garbage collected, the VM queues an entry to our ReferenceQueue for the scrubber thread to process.
     */
    static class Scrubber implements Runnable {

        private ReferenceQueue<NativeSharedPtr> queue;
        private Map<Object, RegistryEntry> entries;
        private Thread thread;

        /**
         * Creates a scrubber with a new background thread
         */
        Scrubber() {
            this.queue = new ReferenceQueue<>();
            this.entries = new ConcurrentHashMap<>();

            this.thread = new Thread(this, "NativeSharedPtr scrubber thread");
            // A daemon thread, so the scrubber never keeps the process alive.
            this.thread.setDaemon(true);
            this.thread.start();
        }


        /**
         * This is the scrubber thread code.  The thread stays in this loop until the thread is interrupted.
         */
        public void run() {
            boolean running = true;

            while (running && !Thread.interrupted()) {
                try {
                    // Blocks until a registered referent has been collected. The dequeued
                    // reference is the same object used as the map key, so unregister finds its
                    // entry.
                    Object key = this.queue.remove();
                    String description = unregister(key);
                    // A non-null description means this call released the pointer, i.e. the
                    // instance was collected without dispose.
                    if (description != null)
                        Log.i("NativeSharedPtr", "Scrubber caught a leak: " + description);

                } catch (InterruptedException ex) {
                    running = false;

                } catch (Throwable t){
                   // Other failures, such as a throwing deallocator, are logged and the loop keeps
                   // running.
                   Log.e("NativeSharedPtr", "Scrubber thread: ", t);
                }
            }

            Log.w("NativeSharedPtr", "Scrubber thread shutting down");
        }

        /**
         * Inserts the NativeSharedPtr to the internal registry map.
         * The linked RegistryEntry will automatically deallocate the native object when the corresponding
         * NativeSharedPtr is collected by the garbage collector.
         */
        Object register(NativeSharedPtr p, final long nativePtr, Deallocator deallocator, String description) {
            RegistryEntry entry = new RegistryEntry(nativePtr, deallocator, description);

            // The referent p will be freed after the garbage collector calls its finalize() method.
            // The scrubber will then dequeue the associated PhantomReference and dispose the native object
            // that the RegistryEntry references.
            Object key = new PhantomReference<>(p, this.queue);
            this.entries.put(key, entry);

            Thread current = this.thread;
            // Registration still succeeds; without a scrubber, leaked pointers are only freed by
            // an explicit dispose.
            if (current==null || !current.isAlive())
                Log.e("NativeSharedPtr", "\n\n***** Scrubber thread is down!\n\n");

            return key;
        }


        /**
         * Explicitly unregisters a NativeSharedPtr key from the internal registry map.
         * Normally, we expect an JavaWrapper to be explicitly disconnected from its native equivalent
         * before the corresponding NativeSharedPtr is freed by the garbage collector, thereby removing
         * the NativeSharedPtr from the registry Map.
         *
         * @param key must be the result of register().  null values are permitted but ignored.
         *
         * @return the description of the registered NativeSharedPtr if it was disposed and freed
         * in this call, or null is the object was already disposed.
         */
        String unregister(Object key) {
            String info = null;
            if (key != null) {
                // The atomic remove lets only one of dispose and the scrubber obtain the entry;
                // release is also guarded on its own.
                RegistryEntry entry = this.entries.remove(key);
                if (entry != null) {
                    // Read before release, because release sets the address to zero.
                    long address = entry.getAddress();
                    if (entry.release()) {
                        // released in this call
                        info = entry.getDescription() + " @ 0x" + Long.toHexString(address);
                    }
                }
            }
            return info;
        }


        /**
         * @return true if the key is tracked by the registry
         */
        boolean isTracked(Object key){
            return this.entries.containsKey(key);
        }


    }


    /**
     * Implements our Registry Map value.
     * <p>
     * Holds the native address together with the Deallocator that releases it, and a
     * description of where the pointer was created.
     *
     */
    static class RegistryEntry
    {
        private long address;
        private final Deallocator deallocator;
        private final String description;

        /**
         * Records the value of a native shared_ptr with its equivalent Deallocator
         */
        RegistryEntry(final long native_address, Deallocator d, String desc){
            this.address = native_address;
            this.deallocator = d;

            StringBuilder b = new StringBuilder(1024);
            Thread current = Thread.currentThread();
            b.append(desc + " -- on thread " + current);

            StackTraceElement[] stack = current.getStackTrace();
            // Keeps stack frames 4 through 15, at most 12 lines: a 30-frame stack gives 12, a
            // 6-frame stack gives 2.
            for (int s=4; s<stack.length && s<16; ++s){
                b.append("\n  ");
                b.append(stack[s]);
            }

            this.description = b.toString();
        }

        /**
         * @return caller's description
         */
        String getDescription(){
            return this.description;
        }

        /**
         * @return native object's address, or zero if it has been released
         */
        long getAddress() {
            return this.address;
        }


        /**
         * Disposes the native shared pointer using the native deallocator.
         *
         * Called when the parent NativeSharedPtr is disposed or collected by the VM's garbage collector.
         *
         * @return true if the native shared_ptr was released, or false if it was already disposed
         */
        synchronized boolean release() {
            boolean disposed = false;

            // The address is zeroed before the deallocator runs, so any later call sees it as
            // released even if the deallocator throws.
            if (this.address!=0) {
                long nativePtr = this.address;
                this.address = 0;

                this.deallocator.deallocate(nativePtr);

                disposed = true;
            }

            return disposed;
        }

    }

}
