package life.mysit.sit_life.widget.timetable

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import es.antonborri.home_widget.HomeWidgetGlanceStateDefinition

class TimetableWidget : GlanceAppWidget()
{
    /**
     * Reads the shared HomeWidget preferences, so values written there reach this widget.
     */
    override val stateDefinition = HomeWidgetGlanceStateDefinition()

    /**
     * Exact composes content for each size the host reports.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId)
    {
        provideContent {
            TimetableWidgetContent(context)
        }
    }
}
