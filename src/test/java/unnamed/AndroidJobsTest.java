/*
 * Robolectric tests that check, through assertions only, four behaviours: the provider that builds
 * blurhash models, the numbered operations that AnimatedNodeOperation applies to a NodeRegistry,
 * the warning logged when operation 3 targets a node that is not a PropsAnimatedNode, and the
 * handler that passes rejected tokens whose first argument is 4 on to a ResultSink. Each test
 * builds its own registry, provider or handler, and log output is read back by tag through
 * ShadowLog.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
    @Test
    public void blurhashProviderMakesANewModelEachTime() {
        Uri uri = Uri.parse("blurhash:/LEHV6nWB2yk8");
        BlurhashModelProvider provider = new BlurhashModelProvider(uri, 4, 3);
        BlurhashModel model = (BlurhashModel) provider.create();
        // Two create calls must return different objects, while both carry the provider's uri,
        // width and height.
        assertNotSame(model, provider.create());
        assertEquals(uri, model.uri);
        assertEquals(4, model.width);
        assertEquals(3, model.height);
        // The Uri is parsed again from its string, so equality must follow the Uri's value and not
        // its identity.
        BlurhashModelProvider same = new BlurhashModelProvider(Uri.parse(uri.toString()), 4, 3);
        assertEquals(provider, same);
        // The expected hash follows the 31-multiplier pattern: for a uri hash h, width 4 and
        // height 3 it is (h*31+4)*31+3.
        assertEquals((uri.hashCode() * 31 + 4) * 31 + 3, same.hashCode());
        // Changing only the height from 3 to 2 must break equality.
        assertNotEquals(provider, new BlurhashModelProvider(uri, 4, 2));
        assertEquals("BlurhashModelProvider(uri=" + uri + ", width=4, height=3)", provider.toString());
    }

    @Test
    public void nodeOperationsActOnTheRegistry() {
        NodeRegistry registry = new NodeRegistry();
        AnimatedNode node = new AnimatedNode();
        node.viewTag = 9;
        registry.nodes.put(7, node);
        // Operation 5 marks the node running and queues it in pending under its id 7.
        new AnimatedNodeOperation(7, 5).apply(registry);
        assertTrue(node.running);
        assertSame(node, registry.pending.get(7));
        // Operation 4 reverses that: running goes false and the pending entry is removed.
        new AnimatedNodeOperation(7, 4).apply(registry);
        assertFalse(node.running);
        assertNull(registry.pending.get(7));
        // Operation 1 puts the node back in pending.
        new AnimatedNodeOperation(7, 1).apply(registry);
        assertSame(node, registry.pending.get(7));
        // Operation 2 resets viewTag from 9 to -1.
        new AnimatedNodeOperation(7, 2).apply(registry);
        assertEquals(-1, node.viewTag);
        // Operation 0 drops the node from both maps, including the pending entry that operation 1
        // left behind.
        new AnimatedNodeOperation(7, 0).apply(registry);
        assertNull(registry.nodes.get(7));
        assertNull(registry.pending.get(7));
    }

    @Test
    public void checkWarnsOnlyForANodeThatIsNotProps() {
        NodeRegistry registry = new NodeRegistry();
        registry.nodes.put(1, new PropsAnimatedNode());
        registry.nodes.put(2, new AnimatedNode());
        // Operation 3 logs nothing under the ReactNative tag for a props node (id 1) or an id with
        // no node (3); only the plain AnimatedNode (id 2) draws a warning.
        new AnimatedNodeOperation(1, 3).apply(registry);
        new AnimatedNodeOperation(3, 3).apply(registry);
        assertTrue(ShadowLog.getLogsForTag("ReactNative").isEmpty());
        new AnimatedNodeOperation(2, 3).apply(registry);
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("ReactNative").get(0).type);
    }

    @Test
    public void tokenHandlerEmitsRejectedTypeFourTokens() {
        List<Object> out = new ArrayList<>();
        ResultSink sink = new ResultSink() {
            public void emit(ResultToken token) { out.add(token); }
            public void fail(Exception exception) { out.add(exception); }
        };
        // The predicate accepts only text equal to "ok", and null text makes it return false
        // rather than throw.
        TokenHandler handler = new TokenHandler(token -> token.text != null && token.text.equals("ok"), sink);
        // A rejected token with first argument 4 is emitted as a ResultToken carrying start 2, the
        // text and end 5, and onToken returns true.
        assertTrue(handler.onToken(new Token(4, 2, "bad", 5)));
        ResultToken result = (ResultToken) out.get(0);
        assertEquals(2, result.start);
        assertEquals("bad", result.text);
        assertEquals(5, result.end);
        // Neither an accepted token with first argument 4 nor a token with first argument 3 is
        // emitted, and both calls return false.
        assertFalse(handler.onToken(new Token(4, 0, "ok", 2)));
        assertFalse(handler.onToken(new Token(3, 0, "bad", 3)));
        assertEquals(1, out.size());
        assertTrue(ShadowLog.getLogsForTag("IllegalState").isEmpty());
        // Null text is not emitted either; an IllegalStateException is logged under the
        // IllegalState tag instead.
        assertFalse(handler.onToken(new Token(4, 0, null, 0)));
        assertEquals(1, out.size());
        assertTrue(ShadowLog.getLogsForTag("IllegalState").get(0).throwable instanceof IllegalStateException);
        Exception error = new Exception();
        // onError hands the same exception object to the sink's fail and returns true.
        assertTrue(handler.onError(error));
        assertSame(error, out.get(1));
    }
}
