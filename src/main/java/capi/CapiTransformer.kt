/*
 * Builds lookup tables from the SDK's own enums and tables once, when the object is first used,
 * and turns string values into typed values based on the field name. userAppFieldMappings covers
 * every app-event field: identity fields go to the user-data section and all others to the
 * app-data section.
 */
package capi

import com.facebook.appevents.cloudbridge.AppEventUserAndAppDataField
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformer
import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField
import com.facebook.appevents.cloudbridge.ConversionsAPIEventName
import com.facebook.appevents.cloudbridge.ConversionsAPISection
import com.facebook.appevents.cloudbridge.ConversionsAPIUserAndAppDataField
import com.facebook.appevents.cloudbridge.CustomEventField
import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The field tables of the copied Conversions-API transform: app-event fields to their section and
 * Conversions-API field, custom-event fields (from the SDK's public table), standard event names,
 * and normalizeValue, which turns the string values of array, boolean and integer fields into
 * those types.
 */
object CapiTransformer {
    class FieldMapping(val section: ConversionsAPISection, val target: ConversionsAPIUserAndAppDataField)
    class EventFieldMapping(val section: ConversionsAPISection?, val target: ConversionsAPICustomEventField)

    @JvmStatic
    val userAppFieldMappings: Map<AppEventUserAndAppDataField, FieldMapping> = AppEventUserAndAppDataField.values().associateWith { field ->
        val target = when (field) {
            AppEventUserAndAppDataField.APP_USER_ID -> ConversionsAPIUserAndAppDataField.FB_LOGIN_ID
            AppEventUserAndAppDataField.ADVERTISER_ID -> ConversionsAPIUserAndAppDataField.MAD_ID
            else -> ConversionsAPIUserAndAppDataField.valueOf(field.name)
        }
        /**
         * Fields in this set go to USER_DATA and all others to APP_DATA. Example: ADVERTISER_ID
         * becomes MAD_ID in USER_DATA.
         */
        val userFields = setOf(
            AppEventUserAndAppDataField.ANON_ID, AppEventUserAndAppDataField.APP_USER_ID, AppEventUserAndAppDataField.ADVERTISER_ID,
            AppEventUserAndAppDataField.PAGE_ID, AppEventUserAndAppDataField.PAGE_SCOPED_USER_ID, AppEventUserAndAppDataField.USER_DATA
        )
        FieldMapping(if (field in userFields) ConversionsAPISection.USER_DATA else ConversionsAPISection.APP_DATA, target)
    }

    @JvmStatic
    val customEventFieldMappings: Map<CustomEventField, EventFieldMapping> =
        AppEventsConversionsAPITransformer.customEventTransformations.mapValues { EventFieldMapping(it.value.section, it.value.field) }

    @JvmStatic
    val eventNameMappings: Map<String, ConversionsAPIEventName> = AppEventsConversionsAPITransformer.standardEventTransformations

    // The value types of the SDK's ValueTransformationType (internal there), by raw field name.
    private val arrayFields = setOf(
        AppEventUserAndAppDataField.EXT_INFO.rawValue, AppEventUserAndAppDataField.URL_SCHEMES.rawValue,
        CustomEventField.CONTENT_IDS.rawValue, CustomEventField.CONTENTS.rawValue,
        AppEventsConversionsAPITransformer.DataProcessingParameterName.OPTIONS.rawValue
    )
    private val boolFields = setOf(AppEventUserAndAppDataField.ADV_TE.rawValue, AppEventUserAndAppDataField.APP_TE.rawValue)
    private val intFields = setOf(CustomEventField.EVENT_TIME.rawValue)

    @JvmStatic
    fun normalizeValue(value: Any, key: String): Any? {
        val str = value as? String
        if (str == null) {
            return value
        }
        return when (key) {
            in arrayFields -> try {
                // Each element is tried first as a JSON object, then as a JSON array. It is kept
                // as it was if neither parses.
                Utility.convertJSONArrayToList(JSONArray(str)).map { item ->
                    try {
                        Utility.convertJSONObjectToHashMap(JSONObject(item))
                    } catch (e: JSONException) {
                        try {
                            Utility.convertJSONArrayToList(JSONArray(item))
                        } catch (e2: JSONException) {
                            item
                        }
                    }
                }
            } catch (e: JSONException) {
                // A string that is not a valid JSON array is returned unchanged instead of
                // failing.
                value
            }
            in boolFields -> str.toIntOrNull()?.let { it != 0 }
            in intFields -> str.toIntOrNull()
            else -> value
        }
    }
}
