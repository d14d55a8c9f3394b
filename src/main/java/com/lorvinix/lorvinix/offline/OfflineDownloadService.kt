/*
 * Hosts the DownloadManager of the injected OfflineDownloadUtil as an ExoPlayer DownloadService,
 * running without a foreground notification and using a platform job scheduler when available.
 */
package com.lorvinix.lorvinix.offline

import download.OfflineDownloadUtil

import android.app.Notification
import android.os.Build

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.util.Util

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OfflineDownloadService : Hilt_OfflineDownloadService(0) {

    /**
     * Hilt sets this field in onCreate before DownloadService asks for the manager.
     */
    @Inject
    lateinit var offlineDownloadUtil: OfflineDownloadUtil

    override fun getDownloadManager(): DownloadManager = offlineDownloadUtil.downloadManager

    override fun getForegroundNotification(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification {
        // With notification id 0 this blank Notification is never shown.
        return Notification()
    }

    /**
     * Job id 0 is used for the scheduled job.
     */
    override fun getScheduler(): Scheduler? = if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, 0) else null
}
