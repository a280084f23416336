package com.brinoren.sfs.tenant.module.fanfeed.helper;

import android.content.Context;

import com.brinoren.sfs.tenant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Static helpers that turn dates into relative labels, display strings and numeric keys, and parse
 * date strings back into Date objects.
 */
public class DateHelper {


    // ****************************************************************************************************
    // constants

    public static final String RENEWAL_DATE_PATTERN = "yyyy/M/d H:mm";
    private static final String DATE_PATTERN = "yyyy/MM/dd HH:mm";
    public static final String DATE_PATTERN_SS = "yyyy/MM/dd HH:mm:ss";
    private static final String COMMENT_DATE_PATTERN = "M/d H:mm";
    private static final String LATEST_UPDATE_DATE_PATTERN = "yyyyMMddHHmmss";

    private static long minSec = 60;
    private static long hourSec = minSec * 60;
    private static long daySec = hourSec * 24;
    private static long oneWeekSec = daySec * 7;
    private static long fourWeekSec = oneWeekSec * 3;
    private static long yearSec = daySec * 365;


    // ****************************************************************************************************
    // prettifyDate

    /**
     * Prettify a date.
     *
     * @param nowDate the date object which represents to now
     * @param openingDate the date object which you want to prettify
     * @param prettyStrings a string array for prettify strings
     *
     * @return a prettify string
     */
    public static String prettifyDate( Date nowDate, Date openingDate, String[] prettyStrings ) {

        // prettyStrings needs at least four entries: [0] is the fallback label, and [1], [2] and
        // [3] are format strings that take one long for seconds, minutes and hours.
        String result = prettyStrings[0];

        // A null opening date, or one not strictly before now (equal or in the future), gets the
        // fallback label instead of an elapsed-time label.
        if ( openingDate == null || openingDate.before( nowDate ) == false ) {
            return result;
        }

        long diff = nowDate.getTime() - openingDate.getTime();
        if ( diff == 0 ) {
            result = String.format( prettyStrings[1], 0 );
            return result;
        }

        // Integer division truncates to whole seconds, e.g. 59,999 ms becomes 59.
        diff = diff / 1000;

        if ( diff < minSec ) {
            result = String.format( prettyStrings[1], diff );
        }
        else if ( diff < hourSec ) {
            // Truncates, so 119 s shows as 1 minute and 3,599 s as 59 minutes.
            diff = diff / minSec;
            result = String.format( prettyStrings[2], diff );
        }
        else if ( diff < daySec ) {
            // E.g. 7,200 to 10,799 s all show as 2 hours.
            diff = diff / hourSec;
            result = String.format( prettyStrings[3], diff );
        }
        else {
            // A gap of a day or more shows the absolute "M/d H:mm" form instead of a relative one.
            result = simpleDateString( openingDate );
        }

        return result;
    }

    /**
     * Create pretty strings array.
     *
     * @return pretty strings array
     */
    public static String[] createPrettifyStrings( Context context ) {
        return context.getResources().getStringArray( R.array.fanfeed_article_date_strings );
    }

    /**
     * Parse string which has date and time to date object.
     */
    public static Date parseDate( String dateStr ) {
        return parseDate( dateStr, DATE_PATTERN );
    }

    /**
     * Parse string which has date and time to date object.
     */
    public static Date parseDate( String dateStr, String datePattern ) {

        Date result = null;

        // A null string returns null without logging; a string the pattern cannot parse is logged
        // and also returns null.
        if ( dateStr != null ) {
            if ( datePattern == null) {
                datePattern = DATE_PATTERN;
            }

            // A new SimpleDateFormat on each call, since SimpleDateFormat instances are not
            // thread-safe. It uses the device's default locale and time zone.
            SimpleDateFormat formatter = new SimpleDateFormat( datePattern, Locale.getDefault() );

            // Parse the date
            try {
                result = formatter.parse( dateStr );
            }
            catch ( ParseException e ) {
                Timber.e( e, "parseDate: parse error" );
            }

        }

        // return the date
        return result;
    }

    /**
     * Convert date object to latest update date long value.
     */
    public static long toLatestUpdateDateLong( Date date ) {

        // Create a DateFormatter object for displaying date in specified LATEST_UPDATE_DATE_PATTERN
        final SimpleDateFormat formatter = new SimpleDateFormat( LATEST_UPDATE_DATE_PATTERN, Locale.getDefault() );

        // "yyyyMMddHHmmss" gives 14 digits, which fits in a long, so numeric order matches time
        // order. A null date or any formatting failure returns 0.
        try {
            // Format the date as a number
            return Long.parseLong(formatter.format( date ));
        }
        catch ( Exception e ) {
            return 0;
        }

    }

    /**
     * Get simple date format string "M/d H:mm" from date object.
     */
    public static String simpleDateString( Date date ) {

        // Create a DateFormatter object for displaying date in specified COMMENT_DATE_PATTERN
        final SimpleDateFormat formatter = new SimpleDateFormat( COMMENT_DATE_PATTERN, Locale.getDefault() );

        // A null date or any formatting failure returns an empty string.
        try {
            // Format the date
            return formatter.format( date );
        }
        catch ( Exception e ) {
            return "";
        }

    }

    /**
     * Same ladder as the three-argument version, except a gap of a day or more is formatted with
     * the caller's pattern.
     */
    public static String prettifyDate( Date nowDate, Date openingDate, String[] prettyStrings, String pattern ) {

        String result = prettyStrings[0];

        if ( openingDate == null || openingDate.before( nowDate ) == false ) {
            return result;
        }

        long diff = nowDate.getTime() - openingDate.getTime();
        if ( diff == 0 ) {
            result = String.format( prettyStrings[1], 0 );
            return result;
        }

        diff = diff / 1000;

        if ( diff < minSec ) {
            result = String.format( prettyStrings[1], diff );
        }
        else if ( diff < hourSec ) {
            diff = diff / minSec;
            result = String.format( prettyStrings[2], diff );
        }
        else if ( diff < daySec ) {
            diff = diff / hourSec;
            result = String.format( prettyStrings[3], diff );
        }
        else {
            result = dateStringByPattern( openingDate, pattern );
        }

        return result;
    }

    public static String dateStringByPattern( Date date, String pattern ) {

        // Create a DateFormatter object for displaying date in specified pattern
        final SimpleDateFormat formatter = new SimpleDateFormat( pattern, Locale.getDefault() );

        try {
            // Format the date
            return formatter.format( date );
        }
        catch ( Exception e ) {
            return "";
        }

    }

}
