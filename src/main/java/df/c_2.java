/*
 * Deferred factory whose get builds one of two objects from the stored context. The constructor
 * that ran decides which object; each get call builds a new instance.
 */
package df;

import android.content.Context;

public final class c_2 implements lg.b_2 {

    public final Object argument;
    public final Context context;
    // 0: built from an e_2, 1: built from a string
    public final int type;

    public c_2(Context context, String value) {
        type = 1;
        this.context = context;
        argument = value;
    }

    public c_2(e_2 owner, Context context) {
        type = 0;
        this.argument = owner;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Only the constructors set type, to 0 or 1, and any value other than 0 takes the string
        // branch.
        switch (type) {
            case 0:
                e_2 owner = (e_2) this.argument;
                return new qg.a_2(this.context, owner.d(), owner.d.a(gg.c_2.class));
            default:
                String value = (String) this.argument;
                return new jg.g_2(this.context, value);
        }
    }
}
