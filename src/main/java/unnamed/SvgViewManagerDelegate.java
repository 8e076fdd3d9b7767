/*
 * Setter contract for the props of an SVG view manager under React Native. There is one method per
 * prop, and each takes the target View and the new value.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;

public interface SvgViewManagerDelegate extends GeneratedManagerInterface {
    void setClipPath(View view, String str);

    /**
     * Rules such as clip rule, fill rule, line cap and line join arrive as int codes, whose
     * meaning is fixed by the implementation.
     */
    void setClipRule(View view, int i);

    void setColor(View view, Integer num);

    void setD(View view, String str);

    void setDisplay(View view, String str);

    /**
     * Fill, stroke, dash array and stroke width take a Dynamic because the bridge may send them as
     * different JavaScript types.
     */
    void setFill(View view, Dynamic dynamic);

    void setFillOpacity(View view, float f);

    void setFillRule(View view, int i);

    void setFilter(View view, String str);

    void setMarkerEnd(View view, String str);

    void setMarkerMid(View view, String str);

    void setMarkerStart(View view, String str);

    void setMask(View view, String str);

    /**
     * Matrix and propList arrive from the bridge as ReadableArray.
     */
    void setMatrix(View view, ReadableArray readableArray);

    void setName(View view, String str);

    void setPointerEvents(View view, String str);

    void setPropList(View view, ReadableArray readableArray);

    void setResponsible(View view, boolean z);

    void setStroke(View view, Dynamic dynamic);

    void setStrokeDasharray(View view, Dynamic dynamic);

    void setStrokeDashoffset(View view, float f);

    void setStrokeLinecap(View view, int i);

    void setStrokeLinejoin(View view, int i);

    void setStrokeMiterlimit(View view, float f);

    void setStrokeOpacity(View view, float f);

    void setStrokeWidth(View view, Dynamic dynamic);

    void setVectorEffect(View view, int i);
}
