/*
 * DateDeserializer is a Gson deserializer that reads a JSON string and parses it into a Date with
 * the SimpleDateFormat given at construction. Any ParseException is rethrown as
 * JsonParseException, so Gson reports a malformed date as a JSON error.
 */
package com.lorvinix.lorvinix.model.entity.deserializer;

import android.os.Build;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * The single format instance is reused for every date this deserializer parses.
     */
    private SimpleDateFormat dateFormat;

    public DateDeserializer(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        Date date = null;

        try {
            // getAsString expects a primitive JSON value; the string is handed to parseToDate
            // unchanged.
            date = parseToDate(jsonElement.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }

        return date;
    }

    private Date parseToDate(String dateString) throws ParseException {
        // From API 24 on, the format is applied to the raw string.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return dateFormat.parse(dateString);
        } else {
            // Below API 24, replace a trailing "Z" with an explicit +0000 offset before parsing
            dateString = dateString.replaceAll("Z$", "+0000");
            // The $ anchor means only a final Z is rewritten, so a Z elsewhere in the string stays
            // as it is.
            return dateFormat.parse(dateString);
        }
    }

}
