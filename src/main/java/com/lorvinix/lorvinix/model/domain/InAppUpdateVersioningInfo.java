/*
 * Reads a server's versioning JSON into a target version name, an update message and a minimum API
 * level. It then decides whether that version is newer than the installed one and, on request,
 * downloads the APK and launches its installation. The constructor fills the fields that
 * shouldUpdate() and download() read. download() queues the file with the system DownloadManager
 * and registers a receiver. When a download-complete broadcast arrives, that receiver checks the
 * file's signing against the installed app before it opens the installer.
 */
package com.lorvinix.lorvinix.model.domain;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class InAppUpdateVersioningInfo {

    // Filled from the server's versioning JSON (the download URL is fixed); read by download() and shouldUpdate().
    protected String APKFileURL;
    protected String versionName;
    protected String updateMessage;
    protected int minimalAPILevel;

    private Context context;
    private final static String DOWNLOADED_APK_NAME = "LorviNix-latest.apk";

    /**
     * Each JSON key is optional, so a missing key leaves its field at null or 0. A parse failure
     * or a wrong value type is caught, and the object is still built with whatever fields were set
     * before the failure.
     */
    public InAppUpdateVersioningInfo(Context context, String responseJSONString) {
        this.context = context;
        this.APKFileURL = "https://downloads.example/apk/LorviNix-latest.apk";

        try {
            JsonObject info = JsonParser.parseString(responseJSONString).getAsJsonObject();
            JsonElement versionInfo;
            if ((versionInfo = info.get("version")) != null) {
                this.versionName = versionInfo.getAsString();
            }
            JsonElement messageInfo;
            if ((messageInfo = info.get("message")) != null) {
                this.updateMessage = messageInfo.getAsString();
            }
            JsonElement minSdkInfo;
            if ((minSdkInfo = info.get("minimal_sdk")) != null) {
                this.minimalAPILevel = minSdkInfo.getAsInt();
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }

    /**
     * Resolves the app-specific external downloads directory. This is a different location from
     * the public downloads directory that download() writes to.
     */
    public String dirPath() {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return directory.getAbsolutePath();
    }

    public void download() {
        DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The file name starts with the version name. For example, version "2.1" gives "<public
        // Download dir>/2.1LorviNix-latest.apk".
        String temp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + this.versionName + InAppUpdateVersioningInfo.DOWNLOADED_APK_NAME;
        Uri uri = Uri.parse("file://" + temp);
        File file = new File(temp);
        // An earlier file at this path is removed so that the receiver, which inspects this exact
        // path, does not act on a leftover copy.
        if (file.exists()) file.delete();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.APKFileURL));
        request.setDestinationUri(uri);
        downloadManager.enqueue(request);

        // The path is captured in a final local so the anonymous receiver can reach it once the
        // broadcast arrives.
        final String dstDir = temp;
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // The receiver reacts to any download-complete broadcast. It first requires the
                // file to carry the installed app's package name and signatures, and otherwise
                // unregisters itself without installing.
                if (!isSignedLikeThisApp(new File(dstDir))) {
                    context.unregisterReceiver(this);
                    return;
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(dstDir);
                    Uri fileURI = FileProvider.getUriForFile(context, InAppUpdateVersioningInfo.this.context.getPackageName() + ".provider", file);
                    Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installIntent.setData(fileURI);
                    context.startActivity(installIntent);
                    context.unregisterReceiver(this);
                } else {
                    // Before N, the plain file URI is opened through ACTION_VIEW with the APK MIME
                    // type.
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(installIntent);
                    context.unregisterReceiver(this);
                }
            }
        };
        // The receiver stays registered until one of its branches unregisters it.
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns true only when the device meets minimalAPILevel and the server version is
     * numerically greater than the installed versionName. A missing name on either side, or a
     * failed package lookup, gives false.
     */
    public boolean shouldUpdate() {
        if (Build.VERSION.SDK_INT < this.minimalAPILevel) return false;
        String newVersion = this.versionName;
        String oldVersion;
        try {
            oldVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (newVersion == null || oldVersion == null) return false;

        // Dot-separated parts are compared as integers, so "1.10" is newer than "1.9".
        ArrayList<String> newVersions = new ArrayList<>(Arrays.asList(newVersion.split("\\.")));
        ArrayList<String> oldVersions = new ArrayList<>(Arrays.asList(oldVersion.split("\\.")));

        int versionSize = oldVersions.size();
        // The shorter list is padded with "0" parts until both have versionSize entries. For
        // example, new "2.1" against old "2.1.3" pads new to 2,1,0, and 0 < 3 in the last place
        // returns false.
        if (oldVersions.size() != newVersions.size()) {
            if (oldVersions.size() > newVersions.size()) {
                digitInterpolate(newVersions, (oldVersions.size() - newVersions.size()));
            } else {
                versionSize = newVersions.size();
                digitInterpolate(oldVersions, (newVersions.size() - oldVersions.size()));;
            }
        }

        if (newVersions.size() <= 0 || oldVersions.size() <= 0) return false;

        // The first unequal part decides the result, and equal versions fall through to false.
        for (int i = 0; i < versionSize; i++) {
            if (Integer.parseInt(newVersions.get(i)) > Integer.parseInt(oldVersions.get(i))) {
                return true; //incoming version is newer than the current one
            } else if (Integer.parseInt(newVersions.get(i)) < Integer.parseInt(oldVersions.get(i))) {
                return false; //incoming version is older than the current one
            }
        }

        return false;
    }

    /**
     * Compares the downloaded archive's package name and whole signature array with those of the
     * installed app. An unreadable archive or absent signatures give false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) return false;
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Appends appendDigitCount "0" entries to the list in place. A count of zero or less adds
     * nothing.
     */
    private void digitInterpolate(ArrayList<String> versions, final int appendDigitCount) {
        for (int i = 0; i < appendDigitCount; i++) {
            versions.add("0");
        }
    }
}
