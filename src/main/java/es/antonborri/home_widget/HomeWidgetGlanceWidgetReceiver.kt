/*
 * Base receiver that re-renders each widget named in an update broadcast through the subclass's
 * glanceAppWidget. onUpdate first lets the Glance receiver do its own handling, then maps each
 * platform widget id to a GlanceId and updates those widgets one after another.
 */
package es.antonborri.home_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.runBlocking

abstract class HomeWidgetGlanceWidgetReceiver<T : GlanceAppWidget> : GlanceAppWidgetReceiver()
{
    /**
     * Final, so subclasses only supply glanceAppWidget and cannot replace this update loop.
     */
    final override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Blocks so the receiver stays alive until every widget has been updated
        runBlocking {
            val glanceAppWidgetManager = GlanceAppWidgetManager(context)
            // An empty id array performs no updates.
            appWidgetIds.forEach { appWidgetId ->
                glanceAppWidget.update(context, glanceAppWidgetManager.getGlanceIdBy(appWidgetId))
            }
        }
    }
}
