/*
 * Renders every row of the timetable list off screen, groups the row bitmaps by date header and
 * composes them into share images. Each image has the user's nickname, the activity name, a
 * divider, the rows and a logo footer. The images are saved on the IO scheduler and sent to the
 * view as a multi-image share intent. loadTimetable fills the activity name that later shares
 * print, so a share made before that lookup finishes has an empty title. Liking or unliking
 * launches alarm work on the notification scheduler's scope and updates the view's alarm state at
 * once. onDetach deletes the share cache directory.
 */
package app.compat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.LruCache
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.core.SessionManager
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.schedule.ScheduleAdapter.DateHeaderViewHolder
import app.schedule.ScheduleAdapter.ReminderViewHolder
import app.support.AppHelper
import app.support.NotificationScheduler
import app.support.VenueActivityRepository
import app.support.AppHelper.appContext
import app.support.LoadShowsCoroutine
import app.support.scheduleShows
import app.timetable.LikedShowsView
import com.lorvinix.lorvinix.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TimetableSharePresenter @Inject constructor(
    val view: LikedShowsView,
    private val venueActivityManager: VenueActivityRepository,
    private val festivalAlarmManager: NotificationScheduler,
    preferenceManager: AppPreferences,
    private val currentUserManager: SessionManager,
    private val globalDisposableContainer: DisposableComponentImpl
) : BasePresenter<LikedShowsView>(), TimetableShareContract {

    /**
     * Path relative to the app cache directory; onDetach deletes this directory recursively.
     */
    val cacheFileName = "share/timetable_liked_show"
    /**
     * Stays empty until loadTimetable's first timetable emission arrives, and becomes empty again
     * if that timetable is null.
     */
    private var venueActivityName = ""

    /**
     * Builds one image; a singleImageIndex of -1 draws every date group, and any other value draws
     * only that group. The height is computed first from the same margins the drawing pass
     * advances by, so both passes must stay in step.
     */
    private fun createShareBitmap(
        context: Context,
        width: Int,
        allItemHeight: ArrayList<Int>,
        bitmapCacheMap: ArrayList<ArrayList<String>>,
        bitmapCache: LruCache<String, Bitmap>,
        singleImageIndex: Int
    ): Bitmap {
        val name = currentUserManager.getCurrentUser()?.profile?.nickname ?: context.getString(R.string.anonymous)

        val density = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity

        val shortMargin: Float = 10f * density
        val longMargin: Float = 16f * density

        val headerTopMargin: Float = 15f * density
        val headerTextSize: Float = 24f * scaledDensity

        val iconSize: Int = 20.times(density).toInt()

        // Pads the list width by longMargin on each side; with width 1080 and density 3 that is 48
        // + 1080 + 48 = 1176, and the text width comes back to 1080.
        val targetWidth: Int = (longMargin).toInt() + width + (longMargin).toInt()
        val targetEffectiveWidth: Int = (targetWidth - 2 * longMargin).toInt()

        val allMemberPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = headerTextSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // Holds the nickname; the title layout below shares this bold header paint, so both
        // headers wrap at the same width and size.
        val allMemberLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder
                .obtain(name, 0, name.length, allMemberPaint, targetEffectiveWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0.0f, 1.0f)
                .setIncludePad(false)
                .build()
        } else {
            StaticLayout(
                name, 0, name.length, allMemberPaint, targetEffectiveWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f,
                false
            )
        }
        val titleLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder
                .obtain(venueActivityName, 0, venueActivityName.length, allMemberPaint, targetEffectiveWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0.0f, 1.0f)
                .setIncludePad(false)
                .build()
        } else {
            StaticLayout(
                venueActivityName, 0, venueActivityName.length, allMemberPaint, targetEffectiveWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f,
                false
            )
        }
        // The footer reserves the logo, the slogan text size, two short margins and one header
        // margin.
        val logoSize = (30 * density).toInt()
        val logoTextSize = 12f * scaledDensity
        val footerHeight = (logoSize + logoTextSize + 2 * shortMargin + headerTopMargin).toInt()
        // Worked example at density 2 for one group whose three row bitmaps total 600 px: 600 rows
        // + 1×2×30 header margins + 3×20 row gaps = 720. The nickname, title, icon gap, footer and
        // outer margins are added on top.
        val targetHeight: Int =
            (
                    headerTopMargin.toInt() + titleLayout.height + shortMargin.toInt() + allMemberLayout.height + iconSize +
                            allItemHeight.let {
                                // With -1, the heights of all groups are summed.
                                if (singleImageIndex == -1) return@let it.sum()

                                it[singleImageIndex]
                            } +
                            (if (singleImageIndex == -1) bitmapCacheMap.size else 1) * 2 * headerTopMargin.toInt() +
                            bitmapCacheMap.let {
                                // One shortMargin for each row drawn, because the drawing loop
                                // adds it after every bitmap.
                                if (singleImageIndex == -1) return@let it.flatten().size * shortMargin

                                it[singleImageIndex].size * shortMargin
                            }.toInt() +
                            footerHeight + headerTopMargin.toInt()
                    )

        val shareBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shareBitmap)
        canvas.drawColor(Color.WHITE)
        var offsetY = 0f
        offsetY += headerTopMargin

        /* Draw nickname header text */
        canvas.save()
        canvas.translate(longMargin, offsetY)
        allMemberLayout.draw(canvas)
        offsetY += (allMemberLayout.height + shortMargin)
        canvas.restore()

        /* Draw venue name header text */
        canvas.save()
        canvas.translate(longMargin, offsetY)
        titleLayout.draw(canvas)
        offsetY += (titleLayout.height + shortMargin)
        canvas.restore()

        /* Draw line */
        val linePaint = Paint()
        linePaint.color = ContextCompat.getColor(context, R.color.grey_400)
        linePaint.strokeWidth = density
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeJoin = Paint.Join.ROUND
        // Leaves an icon-sized gap below the title before the divider.
        offsetY += iconSize
        canvas.drawLine(longMargin, offsetY, targetWidth - longMargin, offsetY + density, linePaint)

        /* Draw all items */
        val imagePaint = Paint()
        var itemList = bitmapCacheMap
        if (singleImageIndex != -1) {
            itemList = arrayListOf(bitmapCacheMap[singleImageIndex])
        }
        itemList.forEach { cacheMap ->
            cacheMap.forEachIndexed { index, key ->
                if (index == 0) offsetY += headerTopMargin
                val itemBitmap: Bitmap = bitmapCache[key]
                canvas.drawBitmap(itemBitmap, longMargin, offsetY, imagePaint)
                offsetY += itemBitmap.height + shortMargin
                // The row bitmap is recycled once drawn, so each key can be drawn only once. The
                // per-group mode keeps this because each call picks a different group.
                itemBitmap.recycle()
                if (index == 0) offsetY += headerTopMargin
            }
        }

        offsetY += headerTopMargin
        val logoDrawable = context.resources.getDrawable(R.drawable.ic_git)
        logoDrawable.setColorFilter(ContextCompat.getColor(context, R.color.black_87), PorterDuff.Mode.SRC_ATOP)
        // Centres the logo horizontally.
        val offsetLeft = targetWidth / 2 - logoSize / 2
        val offsetTop = offsetY.toInt()
        logoDrawable.setBounds(offsetLeft, offsetTop, targetWidth / 2 + logoSize / 2, offsetTop + logoSize)
        logoDrawable.draw(canvas)

        // The header paint is reused for the slogan only after both header layouts have been
        // drawn, so the change does not affect them.
        allMemberPaint.color = ContextCompat.getColor(context, R.color.black_87)
        allMemberPaint.textSize = logoTextSize
        allMemberPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        allMemberPaint.textAlign = Paint.Align.CENTER
        // The text is centre-aligned on the image's midline, with its baseline one header text
        // size below the logo's bottom edge.
        canvas.drawText(context.resources.getText(R.string.lorvinix_slogan).toString(), (targetWidth / 2.toFloat()), offsetY + logoSize + headerTextSize, allMemberPaint)
        return shareBitmap
    }

    override fun shareTimetableImage(context: Context, recyclerView: RecyclerView, onlyReminder: Boolean) {
        // The whole timetable is one combined image; the reminders export gives one image per
        // date group.
        val venueActivityLists = recyclerView
        // True means one combined image; false means one image per date group.
        val isAllMember = !onlyReminder
        /* Convert layout to bitmap */

        val adapter = venueActivityLists.adapter!!

        val itemCount: Int = adapter.itemCount
        val allItemHeight = ArrayList<Int>()
        // Computes an eighth of the maximum heap, expressed in kibibytes, as the cache limit.
        val maxMemory: Long = Runtime.getRuntime().maxMemory() / 1024
        val cacheSize = maxMemory.toInt() / 8
        val bitmapCache = LruCache<String, Bitmap>(cacheSize)
        val bitmapCacheMap = ArrayList<ArrayList<String>>()

        // A fresh holder is created and bound for every adapter position, so rows scrolled off
        // screen are captured too.
        for (i in 0 until itemCount) {
            val type = adapter.getItemViewType(i)
            val holder = adapter.createViewHolder(venueActivityLists, type)

            // Reminder rows appear in neither export.
            if (holder is ReminderViewHolder) continue

            // A date header opens a new group and a new height slot. Later rows are appended to
            // the last group, so the list must begin with a header.
            if (holder is DateHeaderViewHolder) {
                // Forces the header title black so it reads on the white share background.
                holder.showDateHeader.title.setTextColor(Color.BLACK)
                bitmapCacheMap.add(arrayListOf())
                allItemHeight.add(0)
            }

            adapter.onBindViewHolder(holder, i)

            // The row is measured at the list's exact width and an unspecified height, so it takes
            // its natural height.
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(venueActivityLists.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
            holder.itemView.isDrawingCacheEnabled = true
            holder.itemView.buildDrawingCache()
            val bitmap: Bitmap? = holder.itemView.drawingCache

            if (bitmap != null) {
                // The adapter position serves as the key, which is unique for each row.
                val itemIndex = i.toString()
                bitmapCache.put(itemIndex, bitmap)
                bitmapCacheMap.last().add(itemIndex)
            }

            // Adds this row's measured height to the current group's total, including the header
            // row itself.
            allItemHeight[allItemHeight.size - 1] = allItemHeight.last() + holder.itemView.measuredHeight
        }

        val shareBitmaps = arrayListOf<Bitmap>()
        if (isAllMember) {
            val shareBitmap = createShareBitmap(
                context, venueActivityLists.measuredWidth, allItemHeight, bitmapCacheMap, bitmapCache, -1
            )
            if (shareBitmap != null) {
                shareBitmaps.add(shareBitmap)
            }
        } else {
            // One image per date group, in list order.
            bitmapCacheMap.forEachIndexed { index, cacheMap ->
                val shareBitmap = createShareBitmap(
                    context, venueActivityLists.measuredWidth, allItemHeight, bitmapCacheMap, bitmapCache, index
                )
                if (shareBitmap != null) {
                    shareBitmaps.add(shareBitmap)
                }
            }
        }

        // Files are saved on the IO scheduler and delivered on the main thread. A null result
        // or a failed save opens no share sheet.
        Single.fromCallable(SaveImagesCallable(shareBitmaps, context, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files ->
                // Images that could not be saved are left out of the share.
                view.openShareSheet(Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    // Multiple URIs are sent with read permission granted, so the receiving app
                    // can open the saved files.
                    type = "image/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.filterNotNull()))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                })
            }, { })
            .addTo(globalDisposableContainer)
    }

    /**
     * When exact alarms are allowed, scheduling runs on the scheduler's scope and the view is
     * updated without waiting for it. Otherwise the alarm state is reported off and the permission
     * dialog is shown.
     */
    override fun likeVenueActivity(venueActivityId: String) {
        if (view.canScheduleExactAlarms()) {
            festivalAlarmManager.scope.launch {
                festivalAlarmManager.scheduleShows(venueActivityId)
            }
            view.updateAlarmState(true)
            view.setFestivalAlarmsEnabled(true)

        } else {
            view.updateAlarmState(false)
            view.showAlarmPermissionDialog()
        }
    }

    /**
     * Runs LoadShowsCoroutine for this activity on the scheduler's scope, and turns the view's
     * alarm state off without waiting for it.
     */
    override fun unlikeVenueActivity(venueActivityId: String) {
        festivalAlarmManager.scope.launch { LoadShowsCoroutine(festivalAlarmManager, venueActivityId).loadShows() }
        view.setFestivalAlarmsEnabled(false)
        view.updateAlarmState(false)
    }

    override fun onDetach() {
        super.onDetach()
        // Resolves to the cache directory followed by share/timetable_liked_show.
        val shareCacheDir = File(appContext.cacheDir.absolutePath + "/" + cacheFileName)
        AppHelper.deleteRecursively(shareCacheDir)
    }

    override fun loadTimetable(venueActivityId: String) {
        // A logged-out user gets the empty state and no observers are started.
        if (!currentUserManager.isLoggedIn()) {
            view.showEmptyState()
            return
        }

        // Takes only the first timetable emission. A null timetable or name leaves the title
        // empty.
        scope.launch { venueActivityName = venueActivityManager.observeTimetables(venueActivityId).first()?.name.orEmpty() }
        // Note: `return` in launch won't work in this case!!!

        venueActivityManager
            .observeLikedShows(venueActivityId)
            .onEach { shows ->
                if (!shows.isNullOrEmpty())
                    // A non-empty list is shown sorted by ascending start time; a null or empty
                    // list shows the empty state. Collection runs until the presenter scope is
                    // cancelled.
                    view.showShows(shows.sortedBy { it.startTime })
                else
                    view.showEmptyState()
            }
            .launchIn(scope)
    }
}
