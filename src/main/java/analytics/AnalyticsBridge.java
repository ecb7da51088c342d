/*
 * Adapts the g5_2 interface onto the j2_2 held in appMeasurement. The void methods wrap their
 * arguments, together with appMeasurement itself, in a new task object and hand it to
 * appMeasurement.b, while a, zza and b simply return what the matching appMeasurement method
 * returns. zzb and zzh to zzk share one pattern: they create a fresh r0_2, pass it inside a task
 * to appMeasurement.b, then read a result from that r0_2 with a numeric argument of 500 or 50.
 * Apart from the appMeasurement reference, the only state touched is the counter appMeasurement.f,
 * which zzb increments.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.y1_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

import oc.g5_2;

/**
 * Реализует интерфейс g5_2, передавая вызовы объекту j2_2.
 */
public final class AnalyticsBridge implements g5_2 {

    /**
     * Every call goes to this object, and each task built below also receives it as its first
     * constructor argument.
     */
    public final j2_2 appMeasurement;

    public AnalyticsBridge(j2_2 appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    @Override
    public List a(String conditionalUserPropertyOrigin, String prefix) {
        return appMeasurement.e(conditionalUserPropertyOrigin, prefix);
    }

    @Override
    public void c(Bundle conditionalUserProperty) {
        // The bundle goes into a g1_2 task rather than to a direct method, and the caller gets
        // nothing back from the task.
        appMeasurement.b(new g1_2(appMeasurement, conditionalUserProperty));
    }

    @Override
    public void d(String origin, String name, Bundle bundle) {
        appMeasurement.b(new y1_2(appMeasurement, origin, name, bundle));
    }

    @Override
    public void e(String conditionalUserPropertyOrigin) {
        appMeasurement.b(new m1_2(appMeasurement, conditionalUserPropertyOrigin));
    }

    @Override
    public void f(String origin, String name, Bundle params) {
        appMeasurement.b(new h1(appMeasurement, origin, name, params));
    }

    @Override
    public void g(String conditionalUserPropertyOrigin) {
        appMeasurement.b(new n1_2(appMeasurement, conditionalUserPropertyOrigin));
    }

    @Override
    public int zza(String conditionalUserPropertyOrigin) {
        return appMeasurement.c(conditionalUserPropertyOrigin);
    }

    @Override
    public Map b(String origin, String prefix, boolean conditionalUserProperties) {
        return appMeasurement.f(origin, prefix, conditionalUserProperties);
    }

    @Override
    public long zzb() {
        r0_2 receiver = new r0_2();
        appMeasurement.b(new q1_2(appMeasurement, receiver));
        // The value is read through receiver.b(500L) and cast with r0_2.Z to Long; a null from
        // this is the only case that reaches the fallback branch.
        Long value = (Long) r0_2.Z(receiver.b(500L), Long.class);
        long result;
        if (value == null) {
            // Ответ не получен вовремя: значение генерируется локально
            long seed = System.nanoTime() ^ System.currentTimeMillis();
            // The seed mixes nanoTime with wall-clock milliseconds, and the pre-incremented
            // appMeasurement.f is added, so the first fallback adds 1, the next 2, and the counter
            // stays raised in appMeasurement across calls.
            result = new Random(seed).nextLong() + ++appMeasurement.f;
        } else {
            result = value;
        }
        return result;
    }

    @Override
    public String zzh() {
        r0_2 receiver = new r0_2();
        appMeasurement.b(new p1_2(appMeasurement, receiver));
        // Unlike zzi, zzj and zzk, this getter passes 50L rather than 500L to receiver.c.
        return receiver.c(50L);
    }

    @Override
    public String zzi() {
        r0_2 receiver = new r0_2();
        appMeasurement.b(new s1_2(appMeasurement, receiver));
        return receiver.c(500L);
    }

    @Override
    public String zzj() {
        r0_2 receiver = new r0_2();
        appMeasurement.b(new r1_2(appMeasurement, receiver));
        return receiver.c(500L);
    }

    @Override
    public String zzk() {
        r0_2 receiver = new r0_2();
        appMeasurement.b(new o1_2(appMeasurement, receiver));
        return receiver.c(500L);
    }
}
