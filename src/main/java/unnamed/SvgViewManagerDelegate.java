/*
 * Setter contract for the props of an SVG view manager under React Native. There is one method per
 * prop, and each takes the target View and the new value.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;

public interface SvgViewManagerDelegate extends GeneratedManagerInterface {
    void setClipPath(View view, String value);

    /**
     * Rules such as clip rule, fill rule, line cap and line join arrive as int codes, whose
     * meaning is fixed by the implementation.
     */
    void setClipRule(View view, int value);

    void setColor(View view, Integer value);

    void setD(View view, String value);

    void setDisplay(View view, String value);

    /**
     * Fill, stroke, dash array and stroke width take a Dynamic because the bridge may send them as
     * different JavaScript types.
     */
    void setFill(View view, Dynamic dynamic);

    void setFillOpacity(View view, float value);

    void setFillRule(View view, int value);

    void setFilter(View view, String value);

    void setMarkerEnd(View view, String value);

    void setMarkerMid(View view, String value);

    void setMarkerStart(View view, String value);

    void setMask(View view, String value);

    /**
     * Matrix and propList arrive from the bridge as ReadableArray.
     */
    void setMatrix(View view, ReadableArray readableArray);

    void setName(View view, String value);

    void setPointerEvents(View view, String value);

    void setPropList(View view, ReadableArray readableArray);

    void setResponsible(View view, boolean value);

    void setStroke(View view, Dynamic dynamic);

    void setStrokeDasharray(View view, Dynamic dynamic);

    void setStrokeDashoffset(View view, float value);

    void setStrokeLinecap(View view, int value);

    void setStrokeLinejoin(View view, int value);

    void setStrokeMiterlimit(View view, float value);

    void setStrokeOpacity(View view, float value);

    void setStrokeWidth(View view, Dynamic dynamic);

    void setVectorEffect(View view, int value);
}
