/*
 * Supplies the StreamService binding from StudentComponentModule's static provideStreamService(),
 * with a null check. The factory holds no module or other state.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.bbstudent.stream.StreamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ProvideStreamServiceFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentComponentModule_ProvideStreamServiceFactory implements Factory<StreamService> {
  @Override
  public StreamService get() {
    return provideStreamService();
  }

  public static StudentComponentModule_ProvideStreamServiceFactory create() {
    // Returns the instance kept in a holder class rather than a new one. Because the factory is
    // stateless, any instance serves the same.
    return ProvideStreamServiceFactoryHolder.INSTANCE;
  }

  public static StreamService provideStreamService() {
    return Preconditions.checkNotNullFromProvides(StudentComponentModule.provideStreamService());
  }
}
