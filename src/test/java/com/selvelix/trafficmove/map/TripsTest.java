/*
 * Exercises MileageActivity (a day's trip list), MileageDetailsActivity (replay of one trip or a
 * time range) and MainMapActivity (track over the last hour or a picked range) against the
 * backend's seeded trips and track. setUp shifts the default time zone so the seeded trips fall on
 * the current day, and restoreTimeZone puts it back. Helpers wait for the trip row, turn JSON
 * points into LatLngs and find markers by icon. Tests edit car.trips and car.track in place before
 * opening a screen, because the backend answers from that state.
 */
package com.selvelix.trafficmove.map;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static com.selvelix.trafficmove.map.LocationTest.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.TestSupport;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.activity.MainMapActivity;
import com.selvelix.trafficmove.ui.activity.MileageActivity;
import com.selvelix.trafficmove.ui.activity.MileageDetailsActivity;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 23 (trips of a day, not those of other days), 24 (replay a trip) and 25 (track over a chosen range), with an empty track and an error reply. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    /**
     * Saved when the test instance is built, before setUp changes the default, so restoreTimeZone
     * can put the JVM's zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private StandInState.Device car;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.savedLogin();
        car = BackendStandIn.state().devices.get(StandInState.SERIAL);
        // the seed's trips start 3 h and 55 min ago: in a zone where it is now past noon, both are on the current day
        long hour = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis()) % 24;
        // Example: at 15:00 UTC, hour is 15, so the zone is UTC-3 and local time is 12:xx. At
        // 03:00 UTC the zone is UTC+9, again 12:xx. Local time is therefore always just past noon,
        // and trips 3 h 55 min back stay on the same day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((int) (12 - hour))));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void tripsOfTheDayShowTotalsTimesAndAddresses() {
        // A copy of the first trip moved 86400 s (one day) earlier; the JSON times are in seconds,
        // as the *1000 below shows.
        JsonObject yesterday = car.trips.get(0).deepCopy();
        yesterday.addProperty("startTime", yesterday.get("startTime").getAsLong() - 86400);
        yesterday.addProperty("endTime", yesterday.get("endTime").getAsLong() - 86400);
        car.trips.add(yesterday); // neither listed (tripRow waits for the header and two rows) nor counted
        Activity list = Robolectric.buildActivity(MileageActivity.class).setup().get();
        View row = tripRow(list);
        // The second seeded trip is the one expected in the row at adapter position 2.
        JsonObject trip = car.trips.get(1);
        waitFor("the reverse geocoded addresses", () -> text(row, R.id.mileage_end_address).length() > 0);
        // The expected address text is the coordinates at five decimals in US format,
        // comma-separated.
        assertEquals(String.format(Locale.US, "%.5f,%.5f", trip.get("startLat").getAsDouble(), trip.get("startLng").getAsDouble()),
                text(row, R.id.mileage_start_address));
        assertEquals(String.format(Locale.US, "%.5f,%.5f", trip.get("endLat").getAsDouble(), trip.get("endLng").getAsDouble()),
                text(row, R.id.mileage_end_address));
        // Seconds times 1000 give epoch millis, formatted in the default zone set in setUp.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(trip.get("endTime").getAsLong() * 1000),
                text(row, R.id.mileage_end_time));
        // The distance, a newline, then the km unit string.
        assertEquals(trip.get("allMile").getAsString() + "\n" + list.getString(R.string.km), text(row, R.id.mileage_km));
        double km = car.trips.get(0).get("allMile").getAsDouble() + trip.get("allMile").getAsDouble();
        // Sums only the two trips of today, so the copied earlier trip must be left out; 0.05
        // allows for rounding in the shown total.
        assertEquals(km, Double.parseDouble(((TextView) list.findViewById(R.id.item_mileage_total)).getText().toString()), 0.05);
        assertEquals("55", ((TextView) list.findViewById(R.id.item_mileage_time)).getText().toString());
    }

    @Test
    public void aDayWithoutTripsShowsTheEmptyViewWhichReloads() {
        // Kept aside so the same trips can be put back for the reload.
        List<JsonObject> trips = new ArrayList<>(car.trips);
        car.trips.clear();
        Activity list = Robolectric.buildActivity(MileageActivity.class).setup().get();
        View empty = list.findViewById(R.id.empty_view);
        // An empty day must give the not_data_str toast and show the empty view.
        waitFor("the no-data toast", () -> ShadowToast.showedToast(list.getString(R.string.not_data_str)));
        assertEquals(View.VISIBLE, empty.getVisibility());
        car.trips.addAll(trips);
        // With the trips restored, tapping the empty view reloads; tripRow waits for the list, and
        // the empty view must then be hidden.
        empty.performClick();
        tripRow(list);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aTappedTripIsReplayedToItsEnd() {
        Activity list = Robolectric.buildActivity(MileageActivity.class).setup().get();
        tripRow(list).performClick();
        // Robolectric only records the started intent, so that intent is used to build the details
        // activity by hand.
        Activity replay = Robolectric.buildActivity(MileageDetailsActivity.class, nextStarted(list)).setup().get();
        MapView view = replay.findViewById(R.id.mapview);
        AMap map = view.getMap();
        waitFor("the track", () -> map.getPolylines().size() == 1);
        // Points 12 to 23 of the seeded track, twelve in all, are the replayed trip in order.
        List<LatLng> track = points(car.track.subList(12, 24));
        assertEquals(track, map.getPolylines().get(0).getPoints());
        // The start bubble sits on the first of the twelve points and the end bubble on the last.
        assertEquals(track.get(0), marker(map, R.mipmap.bubble_start).getPosition());
        assertEquals(track.get(11), marker(map, R.mipmap.bubble_end).getPosition());
        // 41 s of looper time runs the replay to its end, where the car marker sits on the last
        // point and the remaining-distance text reads 0 plus the unit.
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        assertEquals(track.get(11), marker(map, R.drawable.car).getPosition());
        assertTrue(TestSupport.visibleTexts(view).contains(replay.getString(R.string.mainmap_from_the_end) + 0
                + replay.getString(R.string.mainmap_rice)));
    }

    @Test
    public void anEmptyTrackDrawsNothing() {
        // A one-hour range far in the past, which the test expects to have no track points.
        Intent range = new Intent().putExtra("startTime", "2001-01-01 01:00:00").putExtra("endTime", "2001-01-01 02:00:00");
        Activity replay = Robolectric.buildActivity(MileageDetailsActivity.class, range).setup().get();
        waitFor("the no-journey toast", () -> ShadowToast.showedToast(replay.getString(R.string.no_journey)));
        assertEquals(0, ((MapView) replay.findViewById(R.id.mapview)).getMap().getPolylines().size());
        // The loading dialog must be dismissed on the empty reply as well.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLastHourDrawsItsTrack() {
        AMap map = openTrackScreen();
        mainMap.findViewById(R.id.main_time_one).performClick();
        waitFor("the track of the last hour", () -> map.getPolylines().size() == 1);
        assertEquals(points(car.track.subList(12, 24)), map.getPolylines().get(0).getPoints());
        assertEquals(3, map.getMapScreenMarkers().size()); // start, end and the moving car
    }

    @Test
    public void aCustomRangeFromThePickersDrawsItsTrack() throws InterruptedException {
        AMap map = openTrackScreen();
        // Two hours back in the zone set by setUp; the pickers are set to this instant.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.HOUR_OF_DAY, -2);
        mainMap.findViewById(R.id.tv_from_time).performClick(); // OK will fill the "from" field
        ShadowLooper.idleMainLooper();
        // Opens the date and time pickers.
        mainMap.findViewById(R.id.tv_custom).performClick();
        int[] ids = {R.id.time_picker_year, R.id.time_picker_month, R.id.time_picker_day, R.id.time_picker_hour, R.id.time_picker_minute};
        // Calendar months run 0 to 11, so adding 1 matches the month picker's 1 to 12 values; for
        // example, MARCH (2) becomes 3.
        int[] values = {from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH),
                from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE)};
        for (int i = 0; i < ids.length; i++) { // as a user's scroll does: the value, then the screen's listener
            NumberPicker picker = mainMap.findViewById(ids[i]);
            picker.setValue(values[i]);
            // NumberPicker.setValue does not notify the change listener, so the screen's
            // onValueChange is called by hand.
            mainMap.onValueChange(picker, 0, values[i]);
        }
        Thread.sleep(1000); // the screen drops taps within a second of the last one
        ShadowLooper.idleMainLooper();
        // OK sends the range from the from field; the track of points 12 to 23 is expected back.
        mainMap.findViewById(R.id.btn_ok).performClick();
        waitFor("the track of the chosen range", () -> map.getPolylines().size() == 1);
        assertEquals(points(car.track.subList(12, 24)), map.getPolylines().get(0).getPoints());
    }

    @Test
    public void februaryHasTheDaysOfTheChosenYear() {
        openTrackScreen();
        mainMap.findViewById(R.id.tv_custom).performClick();
        GregorianCalendar calendar = new GregorianCalendar();
        // If this year is a leap year, last year already differs; otherwise the loop walks back to
        // the most recent leap year, so February's length must change.
        int year = calendar.get(Calendar.YEAR) - 1;
        while (calendar.isLeapYear(year) == calendar.isLeapYear(calendar.get(Calendar.YEAR))) year--;
        // Year first, then month 2, so the day limit is worked out for February of that year.
        for (int[] change : new int[][]{{R.id.time_picker_year, year}, {R.id.time_picker_month, 2}}) {
            NumberPicker picker = mainMap.findViewById(change[0]);
            picker.setValue(change[1]);
            mainMap.onValueChange(picker, 0, change[1]);
        }
        // 29 days for a leap year, 28 otherwise.
        assertEquals(calendar.isLeapYear(year) ? 29 : 28, ((NumberPicker) mainMap.findViewById(R.id.time_picker_day)).getMaxValue());
    }

    @Test
    public void aRangeWithTenPointsOrFewerIsNoTrip() {
        // Drops ten of the twelve points the last-hour range returned, leaving two, within the
        // ten-point limit the test name states.
        car.track.subList(14, 24).clear();
        AMap map = openTrackScreen();
        mainMap.findViewById(R.id.main_time_one).performClick();
        waitFor("the no-trip toast", () -> ShadowToast.showedToast(mainMap.getString(R.string.mainmap_not_trip)));
        assertEquals(0, map.getPolylines().size());
    }

    @Test
    public void anErrorReplyCentresOnTheCarsLastPosition() {
        // Saved as floats; 22.5 and 114.25 are exact in float, so the 1e-6 comparison still holds
        // after widening to double.
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "latitude", 22.5f);
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "longitude", 114.25f);
        // With the serial gone, the backend answers with an error, and the screen falls back to
        // the saved position.
        BackendStandIn.state().devices.remove(StandInState.SERIAL);
        AMap map = openTrackScreen();
        // openTrackScreen has already waited for the dialog to close, so the error toast is shown
        // by now.
        assertTrue(ShadowToast.showedToast("unknown serial number"));
        // Only the car marker remains, at the saved position, with the camera centred on it.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertAt(22.5, 114.25, marker(map, R.drawable.car).getPosition());
        assertAt(22.5, 114.25, map.getCameraPosition().target);
    }

    /**
     * Set by openTrackScreen; tests that read it must call that first.
     */
    private MainMapActivity mainMap;

    /** Opens the track screen and waits for its first load (today). */
    private AMap openTrackScreen() {
        mainMap = Robolectric.buildActivity(MainMapActivity.class).setup().get();
        // Takes the latest dialog as the load signal, so it must be the screen's progress dialog.
        waitFor("the first load", () -> !ShadowDialog.getLatestDialog().isShowing());
        return ((MapView) mainMap.findViewById(R.id.mapview)).getMap();
    }

    private static View tripRow(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Both conditions are needed, since the item count alone does not mean the holder at
        // position 2 has been laid out and bound.
        waitFor("the trips", () -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(2) != null);
        return rv.findViewHolderForAdapterPosition(2).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Keeps order and duplicates, so comparing with a polyline's points checks the sequence too.
     */
    private static List<LatLng> points(List<JsonObject> track) {
        List<LatLng> l = new ArrayList<>();
        for (JsonObject p : track) l.add(new LatLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble()));
        return l;
    }

    /**
     * Matches on the icon resource id and returns the first match; a missing icon fails the test
     * and reports the id.
     */
    private static Marker marker(AMap map, int icon) {
        for (Marker m : map.getMapScreenMarkers()) if (m.getOptions().getIcon().resId == icon) return m;
        throw new AssertionError("no marker with icon " + icon);
    }
}
