/*
 * Holds the providers and factories of a dependency-injection graph for a data transport runtime,
 * covering context, schema management, event storage, scheduling and uploading. Only the event
 * store is used directly: closing the component gets the store from its provider and closes it.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Provider;

public final class DataTransportComponent implements Closeable {
   public Provider baseProvider;
   public Factory instanceFactory;
   public Provider contextProvider;
   public SchemaManager_Factory schemaManagerFactory;
   public Provider storeDependencyProvider;
   /**
    * Supplies the EventStore that close() shuts down. It must be set before close, or close throws
    * NullPointerException.
    */
   public Provider eventStoreProvider;
   public SchedulingModule_WorkSchedulerFactory workSchedulerFactory;
   public DefaultScheduler_Factory defaultSchedulerFactory;
   public Uploader_Factory uploaderFactory;
   public WorkInitializer_Factory workInitializerFactory;
   public Provider runtimeProvider;

   @Override
   public final void close() throws IOException {
      ((EventStore)this.eventStoreProvider.get()).close();
   }

}
