/*
 * Runs an ExoPlayer DownloadService over the DownloadManager of the injected CacheDownloadUtil,
 * with no foreground notification and a JobScheduler-based scheduler on API 21 and up.
 */
package com.lorvinix.lorvinix.offline

import download.CacheDownloadUtil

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
class CacheDownloadService : Hilt_CacheDownloadService(0) {

    @Inject
    lateinit var cacheDownloadUtil: CacheDownloadUtil

    override fun getDownloadManager(): DownloadManager = cacheDownloadUtil.downloadManager
    override fun getForegroundNotification(
        downloads: List<Download>,
        notMetRequirements: Int
    ): Notification = Notification()

    /**
     * PlatformScheduler needs JobScheduler from API 21, so older devices get no scheduler to
     * restart pending downloads.
     */
    override fun getScheduler(): Scheduler? = if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, 0) else null
}
