/*
 * Holds one untyped value and reads it differently depending on which method is called. Strategy
 * creation and item listing treat it as a list of entries. dispatch treats it as a listener whose
 * host carries log channels. zza treats it as a Context. Each method casts on use, so only the
 * methods that match the stored value can succeed. The RequestContext constructor checks for null,
 * while the String constructor stores the label as given.
 */
package app.strategy

import android.content.Context
import app.entry.Entry
import app.logging.LogSink
import app.logging.ServiceHost
import app.logging.SizeClickListener
import app.request.RequestContext
import app.strategies.ListStrategy
import app.strategies.StaticListStrategy
import app.strategies.Strategy
import app.util.AppUtils
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.q5_2
import com.google.android.gms.internal.measurement.s5_2

class PayloadHolder(
    val value: Any?
) : StrategyProvider, s5_2 {

    constructor(requestContext: RequestContext?) : this(requestContext as Any?) {
        AppUtils.checkNotNull(requestContext, "RequestContext must not be null!")
    }

    constructor(label: String) : this(label as Any)

    override fun createStrategy(): Strategy {
        val list = value as List<*>
        // The first entry alone decides the strategy. If it is static, the whole list gets a
        // StaticListStrategy; an empty list throws on list[0].
        return if ((list[0] as Entry).isStatic()) {
            StaticListStrategy(list)
        } else {
            ListStrategy(list)
        }
    }

    override fun getItems(): List<*> {
        return value as List<*>
    }

    override fun isSingleItem(): Boolean {
        val items = value as List<*>
        // This is true only for exactly one static entry. A single non-static entry, or two static
        // ones, gives false.
        return items.size == 1 && (items[0] as Entry).isStatic()
    }

    fun dispatch(level: Int, message: String, args: List<Any>, primary: Boolean, secondary: Boolean) {
        val channels = ((value as SizeClickListener).host as ServiceHost).logChannels
        ServiceHost.checkReady(channels)
        // level is 1-based: 1 maps to levelOne, 2 to the levelTwo group, 4 to levelFour and 5 to
        // the levelFive group. Level 3 and every other value go to otherLevel. Within a group,
        // primary takes precedence over secondary. For example, level 2 with primary false and
        // secondary true picks levelTwoSecondary.
        val items: LogSink = when (level - 1) {
            0 -> channels.levelOne
            1 -> {
                if(primary) {
                    channels.levelTwoPrimary
                } else if(!secondary) {
                    channels.levelTwo
                } else {
                    channels.levelTwoSecondary
                }
            }
            3 -> channels.levelFour
            4 -> {
                if(primary) {
                    channels.levelFivePrimary
                } else if(!secondary) {
                    channels.levelFive
                } else {
                    channels.levelFiveSecondary
                }
            }
            else -> channels.otherLevel
        }

        // With zero or more than three arguments, all args are dropped and only the message is
        // logged.
        when(args.size) {
            1 -> items.logWithArg(message, args.get(0))
            // In the two-argument form the first argument comes before the message, unlike the
            // one- and three-argument forms.
            2 -> items.logWithTwoArgs(args.get(0), message, args.get(1))
            3 -> items.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2))
            else -> items.log(message)
        }
    }

    override fun zza(): Any? {
        q5_2.f
        return f5_2.a(value as Context?)
    }
}
