/*
 * Holds headers in one flat array with each name at an even index and its value right after it, so
 * pair i is at 2i and 2i+1. Lookup, iteration, the multimap, printing and the builder copy all
 * read this layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.StringsKt;

/**
 * An immutable set of HTTP header values.
 */
public final class Headers implements Iterable<Pair<? extends String, ? extends String>>, KMappedMarker {

    public final String[] namesAndValues;


    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    @Override
    public final Iterator iterator() {
        // The pairs are built into a snapshot array, so iteration sees the contents at the moment
        // iterator() is called.
        int size = size();
        Pair[] pairArr = new Pair[size];
        for (int i = 0; i < size; i++) {
            pairArr[i] = new Pair(name(i), value(i));
        }
        return ArrayIteratorKt.iterator(pairArr);
    }

    public final TreeMap toMultimap() {
        // Names are lower-cased and the map also ignores case, so "Accept" and "accept" share one
        // list, with values in array order.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i);
            Locale US = Locale.US;
            String lowerCase = name.toLowerCase(US);
            List list = (List) treeMap.get(lowerCase);
            if (list == null) {
                list = new ArrayList(2);
                treeMap.put(lowerCase, list);
            }
            list.add(value(i));
        }
        return treeMap;
    }

    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i);
            String value = value(i);
            sb.append(name);
            sb.append(": ");
            if (HeaderUtil.isSensitiveHeader(name)) {
                // Values of headers that HeaderUtil reports as sensitive are masked in the printed
                // text.
                str = "██";
            } else {
                str = value;
            }
            sb.append(str);
            sb.append("\n");
        }
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        // Compares the flat arrays element by element, so name case and pair order both matter;
        // hashCode follows the same array.
        return (obj instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
    }

    public final String get(String str) {
        String[] strArr = this.namesAndValues;
        int length = strArr.length - 2;
        // Scans the name slots from the last pair back to index 0, so the last matching name wins.
        // With six entries the scan checks indices 4, 2 and 0. An empty array gives a start of -2,
        // below the last element 0, so the loop is skipped and null is returned.
        int last = ProgressionUtilKt.getProgressionLastElement(length, 0, -2);
        if (last <= length) {
            while (true) {
                if (StringsKt.equals(str, strArr[length], true)) {
                    return strArr[length + 1];
                }
                if (length == last) {
                    break;
                }
                length -= 2;
            }
        }
        return null;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    public final String name(int i) {
        return this.namesAndValues[i * 2];
    }

    public final HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder(0);
        // The builder starts with a copy of every name and value in order.
        CollectionsKt.addAll(builder.namesAndValues, this.namesAndValues);
        return builder;
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    public final String value(int i) {
        return this.namesAndValues[(i * 2) + 1];
    }

    public final List values(String str) {
        int size = size();
        ArrayList arrayList = null;
        for (int i = 0; i < size; i++) {
            if (str.equalsIgnoreCase(name(i))) {
                if (arrayList == null) {
                    arrayList = new ArrayList(2);
                }
                arrayList.add(value(i));
            }
        }
        if (arrayList != null) {
            // Matches names ignoring case and returns them in array order; with no match,
            // EmptyList.INSTANCE is returned.
            List<String> unmodifiableList = Collections.unmodifiableList(arrayList);
            return unmodifiableList;
        }
        return EmptyList.INSTANCE;
    }
}
