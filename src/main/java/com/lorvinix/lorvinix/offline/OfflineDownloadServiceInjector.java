package com.lorvinix.lorvinix.offline;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the service component; inject fills OfflineDownloadService's injected members.
 */
@OriginatingElement(
    topLevelClass = OfflineDownloadService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface OfflineDownloadServiceInjector {
  void inject(OfflineDownloadService service);
}
