/*
 * Gathers small helpers and single-method callbacks in one class that has no fields, so no call
 * depends on another and calls can come in any order. Some of them build numbers and strings.
 * Others join database blobs, forward transition and task events, turn an AES-CMAC proto
 * serialization into a key, or build text-selection info. Most interface methods cast their
 * untyped argument to the one type they expect, so any other type fails with ClassCastException.
 */
package androidx.compose.animation;

import android.database.Cursor;

import androidx.compose.foundation.text.selection.CrossStatus;

import bytes.Bytes;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import config.StoreConfig;
import db.DatabaseStore;
import de.alrolia.shop.model.interactor.ReturnsFragmentInteractorImpl;
import mac.AesCmacKey;
import mac.AesCmacParameters;
import mac.AesCmacSerialization;
import returns.ReturnsResponse;
import rx.Mapper;
import secret.SecretBytes;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.Tasks;
import tinkproto.AesCmacKeyProto;
import transition.Transition;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;

public final class g_2 implements androidx.compose.foundation.text.selection.k_2, coil.b_2.b_3, DatabaseStore.Function,
        com.google.crypto.tink.internal.b_2.a_2, TaskContinuation, Transition.Notification, Mapper {
    /**
     * Multiplies before dividing, and integer division truncates toward zero. For example, value
     * 7, multiplier 3, divisor 2 and offset 1 give 21 / 2 = 10, and 10 + 1 = 11. A large product
     * can overflow int, and divisor 0 throws ArithmeticException.
     */
    public static int b(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    /**
     * For example, prefix "w", number 12 and suffix 'x' give "w12x".
     */
    public static String g(String prefix, int number, char suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * Changes the caller's builder in place, and the returned string includes anything that was
     * already in the builder.
     */
    public static String h(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Puts happen in argument order, so a repeated key keeps the later value. If key0 equals key3,
     * the map ends up holding value3.
     */
    public static void i(int value0, HashMap map, String key0, int value1, String key1, int value2, String key2, int value3, String key3) {
        map.put(key0, Integer.valueOf(value0));
        map.put(key1, Integer.valueOf(value1));
        map.put(key2, Integer.valueOf(value2));
        map.put(key3, Integer.valueOf(value3));
    }

    @Override
    public Object a(Object obj) {
        // A non-null argument that is not a ReturnsResponse fails the cast with ClassCastException
        // before the mapper runs.
        return ReturnsFragmentInteractorImpl.mapResponse((ReturnsResponse) obj);
    }

    // Joins the blobs in the first column of all rows into one array.
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        StoreConfig config = DatabaseStore.DEFAULT_CONFIG;
        ArrayList<byte[]> blobs = new ArrayList<>();
        int totalLength = 0;
        // Starts from the cursor's current position and reads to the end, so a fresh cursor yields
        // every row. The first pass only collects the parts and sums their lengths, so the result
        // can be allocated once at its exact size. A cursor with no rows gives a zero-length
        // array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        // Copies each part after the previous ones. For example, blobs of 3 and 2 bytes give a
        // 5-byte array, with the second blob written from offset 3.
        for (int index = 0; index < blobs.size(); index++) {
            byte[] part = blobs.get(index);
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    @Override
    public void c(Transition.Listener listener, Transition transition) {
        listener.onTransitionEnd(transition);
    }

    @Override
    public Task d(Object obj) {
        // The response is only type-checked by the cast. The returned task is already complete
        // with a null result.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        return Tasks.completedWith(null);
    }

    @Override
    public androidx.compose.ui.modifier.e_2 e(com.google.crypto.tink.internal.u_2 serialization) throws GeneralSecurityException {
        com.google.crypto.tink.internal.s_2 protoSerialization = (com.google.crypto.tink.internal.s_2) serialization;
        com.google.crypto.tink.internal.m_2 parser = AesCmacSerialization.PARSER;
        // The type URL is checked before the try block, so a mismatch escapes as
        // IllegalArgumentException and is not wrapped in GeneralSecurityException.
        if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            // Both proto parse errors and IllegalArgumentException from the builders below end in
            // the catch block. There they become one GeneralSecurityException that does not carry
            // the original cause.
            AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(protoSerialization.c, com.google.crypto.tink.shaded.protobuf.m_2.a());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesCmacParameters.Builder parametersBuilder = new AesCmacParameters.Builder();
            // The key size comes from the actual length of the stored key bytes, so the parameters
            // always describe the key that is attached below.
            parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
            parametersBuilder.setTagSizeBytes(keyProto.getParams().getTagSize());
            parametersBuilder.variant = AesCmacSerialization.toVariant(protoSerialization.e);
            AesCmacParameters parameters = parametersBuilder.build();
            AesCmacKey.Builder keyBuilder = new AesCmacKey.Builder();
            keyBuilder.parameters = parameters;
            byte[] keyBytes = keyProto.getKeyValue().s();
            keyBuilder.keyBytes = new SecretBytes(Bytes.copyOf(keyBytes));
            // The ID requirement is taken from the serialization, not from the proto payload.
            keyBuilder.idRequirement = protoSerialization.f;
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public androidx.compose.foundation.text.selection.h_2 f(androidx.compose.foundation.text.selection.s_2 layout) {
        // Start and end both go through info.a. The selection is flagged as crossed only when the
        // layout reports CrossStatus.CROSSED.
        androidx.compose.foundation.text.selection.g_2 info = layout.c;
        return new androidx.compose.foundation.text.selection.h_2(info.a(info.c), info.a(info.d),
                layout.b() == CrossStatus.CROSSED);
    }
}
