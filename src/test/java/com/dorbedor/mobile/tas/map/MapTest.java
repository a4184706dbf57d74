/*
 * Opens the venue map from the home tile and waits for the zoomable view to decode the image. It
 * checks that the view shows the image at the drawable's own size, then closes the screen with the
 * toolbar's navigation button.
 */
package com.dorbedor.mobile.tas.map;

import android.graphics.BitmapFactory;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.github.piasy.biv.view.BigImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapTest extends AppTestBase {

    @Test
    public void mapTileShowsTheVenueMapAndBackCloses() {
        MainActivity main = loginToMain();
        click(main, R.id.homeTileMapLayoutContainer);
        MapActivity map = next(main, MapActivity.class);

        // BigImageViewer fetches the image through Glide, then its zoomable view decodes it.
        BigImageView image = view(map, R.id.mapBigImageView);
        // The inner zoomable view exists only once the image arrives, and its source width stays 0
        // until decoding ends.
        waitFor("the venue map", () -> image.getSSIV() != null && image.getSSIV().getSWidth() > 0);
        SubsamplingScaleImageView shown = image.getSSIV();
        BitmapFactory.Options venueMap = new BitmapFactory.Options();
        // Reads only the drawable's dimensions, without decoding its pixels, to compare them with
        // the source size the view reports.
        venueMap.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(map.getResources(), R.drawable.venue_map, venueMap);
        assertEquals(venueMap.outWidth, shown.getSWidth());
        assertEquals(venueMap.outHeight, shown.getSHeight());

        toolbarNavigation(map, R.id.mapToolbar).performClick();
        assertTrue(map.isFinishing());
    }
}
