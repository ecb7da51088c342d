/*
 * Gathers stateless helpers and single-method callbacks in one class with no fields, so each call
 * stands alone. They cover string helpers, a composable invocation step, metric timing and
 * logging, and error handling that either logs a throwable or rethrows it as a synchronization
 * failure. Other methods delegate JSON object parsing and remote-config registration. One parses
 * ChaCha20Poly1305 keys from a Tink proto serialization, with a switch that maps the output prefix
 * type onto a key variant.
 */
package androidx.compose.animation;

import android.util.JsonReader;

import aead.ChaCha20Poly1305Key;
import aead.ChaCha20Poly1305Parameters;
import aead.ChaCha20Poly1305Serialization;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.s1_2;

import bytes.Bytes;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;
import config.StoreConfig;
import db.DatabaseStore;
import de.alrolia.shop.model.tracking.TrackingEventFactory;
import log.Logger;
import mac.MacKey;
import metrics.MetricBuilder;
import perflogging.MetricsLogger;
import primitives.MacPrimitive;
import reports.ReportJson;
import rx.Consumer;
import secret.SecretBytes;
import tinkproto.ChaCha20Poly1305KeyProto;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class i_2 implements androidx.compose.foundation.text.selection.k_2, DatabaseStore.Function,
        com.google.crypto.tink.internal.b_2.a_2, com.google.crypto.tink.internal.p.a_2, ReportJson.ObjectParser, Consumer,
        ComponentFactory {

    public static String d() {
        // Returns the enum constant's name, so the text matches the constant's declared
        // identifier.
        return TrackingEventFactory.getSharedPreferences().getNetworkType().name();
    }

    /**
     * Plain string concatenation, so a null argument becomes the text "null". For example, null
     * and "x" give "nullx".
     */
    public static String h(String first, String second) {
        return first + second;
    }

    /**
     * The lambda runs first with the changed flags, and only after that is the value passed to the
     * composer.
     */
    public static void i(int changed, ComposableLambdaImpl composableLambdaImpl, s1_2 scope, androidx.compose.runtime.f_2 composer, int value) {
        composableLambdaImpl.x(scope, composer, changed);
        composer.e(value);
    }

    /**
     * The time is written to builder, but builderToLog is what gets logged. The time appears in
     * the log entry only when both parameters refer to the same object.
     */
    public static void j(com.google.firebase.perf.util.i_2 timer, MetricBuilder builder, MetricBuilder builderToLog) {
        builder.setTime(timer.b());
        MetricsLogger.log(builderToLog);
    }

    @Override
    public void a_6(Object obj) {
        Throwable e = (Throwable) obj;
        // An argument that is not a Throwable fails the cast before anything is logged.
        Logger.INSTANCE.error(e);
    }

    @Override
    public Object apply(Object obj) {
        // Never returns normally; every call throws, with the incoming throwable attached as the
        // cause.
        Throwable e = (Throwable) obj;
        StoreConfig config = DatabaseStore.DEFAULT_CONFIG;
        throw new SynchronizationException("Timed out while trying to open db.", e);
    }

    @Override
    public Object b(JsonReader reader) throws IOException {
        return ReportJson.parseObject(reader);
    }

    @Override
    public Object c(androidx.compose.ui.modifier.e_2 key) throws GeneralSecurityException {
        // The cast only rejects keys that are not a MacKey. The primitive is then built with no
        // arguments.
        MacKey macKey = (MacKey) key;
        return new MacPrimitive();
    }

    @Override
    public androidx.compose.ui.modifier.e_2 e(com.google.crypto.tink.internal.u_2 serialization) throws GeneralSecurityException {
        com.google.crypto.tink.internal.s_2 protoSerialization = (com.google.crypto.tink.internal.s_2) serialization;
        com.google.crypto.tink.internal.m_2 parser = ChaCha20Poly1305Serialization.PARSER;
        // This check is outside the try block, so a wrong type URL escapes as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            ChaCha20Poly1305KeyProto keyProto = ChaCha20Poly1305KeyProto.parseFrom(protoSerialization.c, com.google.crypto.tink.shaded.protobuf.m_2.a());
            // This GeneralSecurityException, and the one from the switch below, are not caught by
            // the InvalidProtocolBufferException handler, so they reach the caller unchanged.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType outputPrefixType = protoSerialization.e;
            // Maps the output prefix type onto the key variant.
            ChaCha20Poly1305Parameters.Variant variant;
            // Matches on the enum's declaration order, so reordering OutputPrefixType would
            // silently change the mapping. Ordinal 1 maps to TINK, ordinals 2 and 4 both map to
            // CRUNCHY, and ordinal 3 maps to NO_PREFIX. Ordinal 0 and anything above 4 throw.
            switch (outputPrefixType.ordinal()) {
                case 1:
                    variant = ChaCha20Poly1305Parameters.Variant.TINK;
                    break;
                case 2:
                    variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                    break;
                case 3:
                    variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                    break;
                case 4:
                    variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                    break;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b());
            }
            byte[] keyBytes = keyProto.getKeyValue().s();
            // The key combines the chosen variant, the key bytes from the proto and the
            // serialization's ID requirement.
            return ChaCha20Poly1305Key.create(variant, new SecretBytes(Bytes.copyOf(keyBytes)), protoSerialization.f);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    @Override
    public androidx.compose.foundation.text.selection.h_2 f(androidx.compose.foundation.text.selection.s_2 layout) {
        androidx.compose.foundation.text.selection.g_2 info = layout.c;
        // Builds the same selection info as the sibling helper, then returns whatever l_2.e
        // produces from that info and the layout.
        return androidx.compose.foundation.text.selection.l_2.e(new androidx.compose.foundation.text.selection.h_2(
                info.a(info.c), info.a(info.d), layout.b() == CrossStatus.CROSSED), layout);
    }

    @Override
    public Object g(ComponentContainer container) {
        return RemoteConfigRegistrar.a(container);
    }
}
