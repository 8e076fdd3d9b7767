package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.collect.ImmutableList;
import kotlin.Pair;
import org.junit.Test;

public class LibraryJobsTest {
    @Test
    public void valueTypesCompareAndPrintTheirNames() {
        assertEquals(new ClassName("a.B"), new ClassName("a.B"));
        assertNotEquals(new ClassName("a.B"), new ClassName("a.C"));
        assertEquals("Class(name=a.B)", new ClassName("a.B").toString());
        assertThrows(NullPointerException.class, () -> new ClassName(null));
        assertEquals(new ClassNameKey("a.B"), new ClassNameKey("a.B"));
        assertNotEquals(new ClassNameKey("a.B"), new ClassNameKey("a.C"));
        assertEquals("KClassValue(a.B)", new ClassNameKey("a.B").toString());
        assertEquals(new SpeakerphoneOption(), new SpeakerphoneOption());
        assertEquals("Speakerphone(name=Speakerphone)", new SpeakerphoneOption().toString());
    }

    @Test
    public void joinPutsSeparatorsBetweenElements() {
        StringBuilder sb = new StringBuilder("d");
        assertEquals("a, null, c, d, 5", ListJoiner.join(", ", Arrays.asList("a", null, 'c', sb, 5)));
        assertEquals("", ListJoiner.join(", ", new ArrayList()));
        IllegalStateException boom = new IllegalStateException();
        List failing = new AbstractList() {
            public Object get(int i) { throw boom; }
            public int size() { return 1; }
        };
        assertSame(boom, assertThrows(IllegalStateException.class, () -> ListJoiner.join(",", failing)));
    }

    @Test
    public void flagsDecodeThirteenBitsAChar() {
        assertEquals(16385, new RawMessageInfo(null, "\uE001\u0002", null).flags);
        assertEquals(1 | (2 << 13) | (3 << 26), new RawMessageInfo(null, "\uE001\uE002\u0003", null).flags);
        assertEquals(3, new RawMessageInfo(null, "\u0004", null).getSyntax());
        assertEquals(1, new RawMessageInfo(null, "\u0005", null).getSyntax());
        assertEquals(2, new RawMessageInfo(null, "\u0002", null).getSyntax());
        assertThrows(StringIndexOutOfBoundsException.class, () -> new RawMessageInfo(null, "\uE001", null));
    }

    @Test
    public void parcelBaseGetsTwentyFiveBytesZeroPadded() {
        byte[] bytes = {1, 2, 3};
        ParcelBytes parcel = new ParcelBytes(bytes);
        byte[] head = new byte[25];
        head[0] = 1; head[1] = 2; head[2] = 3;
        assertArrayEquals(head, parcel.head);
        assertSame(bytes, parcel.toBytes());
        byte[] longer = new byte[30];
        Arrays.fill(longer, (byte) 7);
        assertEquals(25, new ParcelBytes(longer).head.length);
    }

    @Test
    public void sourceForwardsToItsLoaderAndCopiesTheList() {
        List<String> calls = new ArrayList<>();
        LoadProgress progress = new LoadProgress();
        MediaLoader loader = new MediaLoader() {
            public boolean isLoading() { calls.add("isLoading"); return true; }
            public long nextLoadPosition() { return 11; }
            public void reevaluate(long position) { calls.add("reevaluate " + position); }
            public long bufferedPosition() { return 22; }
            public boolean continueLoading(LoadProgress state) { return state == progress; }
        };
        List<Integer> items = new ArrayList<>(Arrays.asList(1, 2));
        SourceWithList source = new SourceWithList(loader, items);
        items.add(3);
        assertEquals(ImmutableList.of(1, 2), source.items);
        assertTrue(source.isLoading());
        source.reevaluate(5);
        assertEquals(Arrays.asList("isLoading", "reevaluate 5"), calls);
        assertEquals(11, source.nextLoadPosition());
        assertEquals(22, source.bufferedPosition());
        assertTrue(source.continueLoading(progress));
    }

    @Test
    public void guardRegistersItsFactoryAndAlwaysThrows() {
        ClassCastGuard guard = ClassCastGuard.INSTANCE;
        assertNotNull(Registry.factories.get(ModuleClass.class));
        assertThrows(ClassCastException.class, () -> guard.check("x", null));
        assertThrows(NullPointerException.class, () -> guard.check(null, null));
    }

    @Test
    public void smallHoldersAsWritten() throws Exception {
        assertEquals(new Pair<>("a", 1), PairFactory.of("a", 1));
        assertEquals(Arrays.asList("modulesConstants", "exportedMethods", "viewManagersMetadata"), ModuleKeys.keys);
        new ListenerRegistry(3, "main");
        assertThrows(NullPointerException.class, () -> new ListenerRegistry(3, null));
        Class.forName("unnamed.ServiceRegistrar");
        IOException error = new GifFormatException();
        assertEquals("Gif Format error", error.getMessage());
    }
}
