/*
 * Delays one of many Braze SDK calls until invoke, holding its two arguments as untyped Objects.
 * Kinds 0 through 28 each pick one target method and the casts for its arguments, and any other
 * kind goes to the last target. The casts run only at invoke, so arguments that do not match the
 * kind fail there rather than at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class ParamFunction implements Placement {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the other constructor: the name comes first, then kind, and
     * the name is stored as first.
     */
    public ParamFunction(String name, int kind, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = name;
    }

    public ParamFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 10 pass second before first. Kind 27 passes first uncast.
        switch (kind) {
            case 0: return bo.app.d0.a((String)(first), (View)(second));
            case 1: return bo.app.d0.a((bo.app.a0) (second), (String)(first));
            case 2: return bo.app.d4.a((RequestOutcome) (first), (bo.app.d4) (second));
            case 3: return bo.app.d4.a((Set)(first), (Set)(second));
            // Every storage target (kinds 4, 7, 12, 14, 16, 20, 22, 26 and 28) takes a Context
            // first and its own storage object second.
            case 4: return com.braze.storage.g.a((Context)(first), (com.braze.storage.g) (second));
            case 5: return bo.app.g0.a((bo.app.g0) (first), (List)(second));
            case 6: return bo.app.ge.a((bo.app.he) (first), (bo.app.ce) (second));
            case 7: return com.braze.storage.h.a((Context)(first), (com.braze.storage.h) (second));
            case 8: return bo.app.h2.a((bo.app.h2) (first), (bo.app.g9) (second));
            case 9: return bo.app.hg.a((String)(first), (ResponseError) (second));
            case 10: return bo.app.hg.a((bo.app.ga) (second), (String)(first));
            case 11: return bo.app.ig.a((String)(first), (Map)(second));
            case 12: return com.braze.storage.j.a((Context)(first), (com.braze.storage.j) (second));
            case 13: return bo.app.jh.a((Context)(first), (bo.app.jh) (second));
            case 14: return com.braze.storage.k.a((Context)(first), (com.braze.storage.k) (second));
            case 15: return bo.app.k0.a((bo.app.k0) (first), (bo.app.ba) (second));
            case 16: return com.braze.storage.l.a((Context)(first), (com.braze.storage.l) (second));
            case 17: return bo.app.l4.a((bo.app.r4) (first), (bo.app.rd) (second));
            case 18: return bo.app.m1.b((String)(first), (String[])(second));
            case 19: return bo.app.m1.b((String)(first), (bo.app.vf) (second));
            case 20: return com.braze.storage.n.a((Context)(first), (com.braze.storage.n) (second));
            case 21: return bo.app.n.a((Set)(first), (List)(second));
            case 22: return com.braze.storage.o.a((Context)(first), (com.braze.storage.o) (second));
            case 23: return bo.app.o2.a((bo.app.o2) (first), (bo.app.af) (second));
            case 24: return bo.app.o2.a((bo.app.o2) (first), (JSONArray)(second));
            case 25: return bo.app.o6.a((bo.app.o6) (first), (Integer)(second));
            case 26: return com.braze.storage.q.a((Context)(first), (com.braze.storage.q) (second));
            case 27: return bo.app.q3.a(first, (JSONArray)(second));
            case 28: return com.braze.storage.t.a((Context)(first), (com.braze.storage.t) (second));
            // Any kind outside 0 to 28 lands here and needs a String and a Set.
            default:
                return bo.app.ud.a((String)(first), (Set)(second));
        }
    }
}
