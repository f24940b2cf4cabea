/*
 * Supplies Glance widget state by wrapping the app's private "HomeWidgetPreferences" shared
 * preferences in a SharedPreferencesState, so a widget's currentState reads that preferences file.
 */
package es.antonborri.home_widget

import android.content.Context
import android.os.Environment
import androidx.datastore.core.DataStore
import androidx.glance.state.GlanceStateDefinition
import glancestate.PreferencesState
import glancestate.SharedPreferencesState
import java.io.File

class HomeWidgetGlanceStateDefinition : GlanceStateDefinition<PreferencesState>
{
    /**
     * fileKey is ignored, so every widget using this definition gets a store over the same
     * preferences file.
     */
    override suspend fun getDataStore(
        context: Context,
        fileKey: String
    ): DataStore<PreferencesState> {
        val prefs = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE)
        return SharedPreferencesState(prefs)
    }
    
    override fun getLocation(
        context: Context,
        fileKey: String
    ): File {
        return Environment.getDataDirectory()
    }
}
