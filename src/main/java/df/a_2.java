/*
 * Immutable value that holds three millisecond readings and prints them as StartupTime. Equality
 * and hashing use all three fields. equals accepts any g_2 and compares through its b, a and c
 * accessors.
 */
package df;

public final class a_2 extends g_2 {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public a_2(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long b() {
        return epochMillis;
    }

    @Override
    public final long a() {
        return elapsedRealtime;
    }

    @Override
    public final long c() {
        return uptimeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing through the accessors lets this equal another g_2 implementation with the same
        // three readings.
        if (o instanceof g_2) {
            g_2 that = (g_2) o;
            return (this.epochMillis == that.b())
                    && (this.elapsedRealtime == that.a())
                    && (this.uptimeMillis == that.c());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each long is folded by XORing its high 32 bits into it, and the compound assignment
        // keeps only the low 32 bits. Example: for 0x100000002, 1 ^ 0x100000002 leaves low bits 3.
        h$ ^= (epochMillis >>> 32) ^ epochMillis;
        h$ *= 1000003;
        h$ ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
        h$ *= 1000003;
        h$ ^= (uptimeMillis >>> 32) ^ uptimeMillis;
        return h$;
    }

    @Override
    public final String toString() {
        return "StartupTime{"
                + "epochMillis=" + epochMillis
                + ", elapsedRealtime=" + elapsedRealtime
                + ", uptimeMillis=" + uptimeMillis
                + "}";
    }
}
