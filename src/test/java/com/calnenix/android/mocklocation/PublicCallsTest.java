/*
 * Robolectric checks of public calls. The location file store keeps one point per name, lists by
 * name, skips unreadable files and deletes by name. AreaCodeMap needs the leading zero.
 * LocationOffset shifts a point and passes null through.
 */
package com.calnenix.android.mocklocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnenix.android.mocklocation.pojo.LocationData;
import com.calnenix.android.mocklocation.store.LocationFileStore;
import com.calnenix.android.mocklocation.util.AreaCodeMap;
import com.calnenix.android.mocklocation.util.LocationOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void fileStoreKeepsTheFirstOfANameListsByNameAndDeletes() throws Exception {
        LocationFileStore store = LocationFileStore.getInstance();
        store.ensureDir();
        // Empties the store first, so the counts below don't depend on what earlier tests left in
        // the shared directory.
        for (LocationData stored : store.loadAll()) store.delete2(stored);
        assertTrue(store.save(new LocationData("b", 1, 1)));
        assertTrue(store.save(new LocationData("a", 2, 2)));
        // A second point named b is refused, and the first b keeps latitude 1, as checked below.
        assertFalse(store.save(new LocationData("b", 3, 3)));
        // Reflection reaches the private dir field to drop a file there that holds no serialized
        // object.
        Field dir = LocationFileStore.class.getDeclaredField("dir");
        dir.setAccessible(true);
        File broken = new File((File) dir.get(store), "broken");
        broken.createNewFile();

        // Loading must get past the broken file; the file is removed right after, so later tests
        // don't see it.
        List<LocationData> stored = store.loadAll();
        broken.delete();
        assertEquals(2, stored.size());
        assertEquals("a", stored.get(0).name);
        // The second entry is b, with latitude 1 from the first save.
        assertEquals(1, stored.get(1).latitude, 0);
        // Deletion matches by name only, so coordinates 0, 0 still remove a; the repeat finds
        // nothing and returns false.
        assertTrue(store.delete2(new LocationData("a", 0, 0)));
        assertFalse(store.delete2(new LocationData("a", 0, 0)));
        assertEquals(1, store.loadAll().size());
    }

    @Test
    public void areaCodeNeedsItsLeadingZero() {
        assertEquals("合肥", AreaCodeMap.cityOf("0551"));
        assertNull(AreaCodeMap.cityOf("551"));
        // A well-formed but unknown code also gives null.
        assertNull(AreaCodeMap.cityOf("0000"));
    }

    @Test
    public void offsetShiftsACopyAndPassesNull() {
        LocationData shifted = LocationOffset.offset(new LocationData("x", 30.0, 120.0));
        assertEquals("x", shifted.name);
        // The shift for 30, 120 is +0.002783 in latitude and -0.004979 in longitude.
        assertEquals(30.002783, shifted.latitude, 1e-9);
        assertEquals(119.995021, shifted.longitude, 1e-9);
        assertNull(LocationOffset.offset(null));
    }
}
