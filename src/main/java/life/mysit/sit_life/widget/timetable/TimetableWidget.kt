/*
 * Defines a home-screen widget that shows the stored timetable text, one line per row.
 * TimetableWidget reads its state through HomeWidgetGlanceStateDefinition, TimetableWidgetContent
 * renders that state, and TimetableWidgetReceiver connects the widget to the shared update
 * receiver.
 */
package life.mysit.sit_life.widget.timetable

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.text.Text
import es.antonborri.home_widget.HomeWidgetGlanceStateDefinition
import es.antonborri.home_widget.HomeWidgetGlanceWidgetReceiver
import glancestate.PreferencesState

class TimetableWidget : GlanceAppWidget()
{
    override val stateDefinition = HomeWidgetGlanceStateDefinition()

    /**
     * Exact mode provides content for the exact size the host reports.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId)
    {
        provideContent {
            TimetableWidgetContent(context)
        }
    }
}

@Composable
fun TimetableWidgetContent(context: Context)
{
    Column {
        // If the "timetable" key is missing, the column stays empty; otherwise the text is split
        // on line breaks, so "Mon 9:00\nTue 10:00" gives two Text rows and a blank line gives an
        // empty row.
        currentState<PreferencesState>().preferences.getString("timetable", null)?.lines()?.forEach { Text(it) }
    }
}

class TimetableWidgetReceiver : HomeWidgetGlanceWidgetReceiver<TimetableWidget>()
{
    override val glanceAppWidget = TimetableWidget()
}
