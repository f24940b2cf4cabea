/*
 * Checks under Robolectric that an update broadcast for a bound widget renders the lessons saved
 * in shared preferences. It stores two newline-separated lessons, sends the update for widget id
 * 7, and polls until a view exists before comparing its text.
 */
package life.mysit.sit_life.widget.timetable

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimetableWidgetTest
{
    @Test
    fun updateShowsSavedLessons()
    {
        val context = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // Glance runs widget sessions through WorkManager, so it must be initialized before the
        // broadcast.
        WorkManager.initialize(context, Configuration.Builder().build())
        widgets.addBoundWidget(7, AppWidgetProviderInfo())
        context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE).edit().putString("timetable", "Art\nMusic").commit()
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        repeat(100) {
            // Up to 100 rounds of a 100 ms sleep plus main-looper idling give the asynchronous
            // render time to finish; once a view exists, the remaining rounds do nothing.
            if (widgets.getViewFor(7) == null) { Thread.sleep(100); ShadowLooper.idleMainLooper(100) }
        }
        assertEquals("Art Music", shadowOf(widgets.getViewFor(7)).innerText())
    }
}
