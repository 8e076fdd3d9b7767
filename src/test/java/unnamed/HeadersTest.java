/*
 * Unit tests of Headers, which is built from a flat array of alternating names and values. The
 * fixture holds Accept twice in different case, so case-insensitive lookup, order and case folding
 * can each be checked.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.junit.Test;

public class HeadersTest {
    private final String[] six = {"Accept", "1", "Cookie", "c", "accept", "3"};
    private final Headers headers = new Headers(six);

    @Test
    public void getScansFromTheLastPairIgnoringCase() {
        // Two Accept entries exist, and get returns 3 from the later one while ignoring case.
        assertEquals("3", headers.get("ACCEPT"));
        assertEquals("c", headers.get("cookie"));
        assertNull(headers.get("Host"));
        // An empty array gives null rather than failing.
        assertNull(new Headers(new String[0]).get("Accept"));
    }

    @Test
    public void valuesInOrderOrEmpty() {
        assertEquals(Arrays.asList("1", "3"), headers.values("accept"));
        assertTrue(headers.values("Host").isEmpty());
    }

    @Test
    public void multimapLowerCasesNames() {
        Map<String, List<String>> map = headers.toMultimap();
        // Keys are lower-cased and merged, so both Accept values fall under accept; the returned
        // map also answers ACCEPT, so its lookup ignores case.
        assertEquals("[accept, cookie]", map.keySet().toString());
        assertEquals(Arrays.asList("1", "3"), map.get("ACCEPT"));
    }

    @Test
    public void toStringMasksSensitiveValues() {
        // The Cookie value is masked in toString, and the other values print as given.
        assertEquals("Accept: 1\nCookie: ██\naccept: 3\n", headers.toString());
    }

    @Test
    public void iteratorIsASnapshotOfPairs() {
        List<Pair<? extends String, ? extends String>> pairs = new ArrayList<>();
        for (Pair<? extends String, ? extends String> p : headers) {
            pairs.add(p);
        }
        assertEquals(Arrays.asList(new Pair<>("Accept", "1"), new Pair<>("Cookie", "c"), new Pair<>("accept", "3")), pairs);
    }

    @Test
    public void builderCopiesAndEqualityFollowsTheArray() {
        assertEquals(Arrays.asList(six), headers.newBuilder().namesAndValues);
        Headers same = new Headers(six.clone());
        assertEquals(headers, same);
        assertEquals(headers.hashCode(), same.hashCode());
        // Equality compares names exactly, so lower-casing the first Accept makes the headers
        // unequal.
        assertNotEquals(headers, new Headers(new String[]{"accept", "1", "Cookie", "c", "accept", "3"}));
    }
}
