/*
 * Wraps a raw Long key code in a value type whose equality, hash and text all come from that one
 * number. Its companion object also calls x_2.t once per listed argument. Kotlin runs the
 * companion's property initializers and init blocks top to bottom when the class is first
 * initialized, so the unnamed calls in the init blocks interleave with the named fields exactly as
 * written. Named fields keep what x_2.t returns, while the init blocks discard it. isSameKey
 * compares two raw Longs and builds no KeyCode at all.
 */
package app.input2

import androidx.compose.foundation.text.x_2

/**
 * keyCode is the only state, so two instances built from the same number are interchangeable as
 * set members or map keys.
 */
class KeyCode(val keyCode: Long) {
    /**
     * KeyCode(42) prints as "Key code: 42".
     */
    override fun toString(): String {
        return "Key code: " + this.keyCode
    }

    /**
     * Long.hashCode xors the upper and lower 32 bits, so any code from 0 to Int.MAX_VALUE hashes
     * to itself (42 gives 42). It agrees with equals, which also reads only keyCode.
     */
    override fun hashCode(): Int {
        return this.keyCode.hashCode()
    }

    /**
     * Only another KeyCode can be equal. A bare Long with the same value compared through Any
     * gives false, so raw numbers must go through isSameKey or be wrapped first.
     */
    override fun equals(other: Any?): Boolean {
        return other is KeyCode && this.keyCode == other.keyCode
    }

    /**
     * Counting every x_2.t call in declaration order, the companion makes 287 calls in total.
     * Inserting, removing or moving any line shifts the position of every call after it.
     */
    companion object {
        // Key codes without a field are still created in order
        init {
            x_2.t(0)
            x_2.t(1)
            x_2.t(2)
            x_2.t(3)
        }

        /**
         * Back is the fifth call, made after the four in the block above and before the eleven
         * below.
         */
        val Back = x_2.t(4)

        init {
            // Eleven calls whose arguments jump (259 to 263, 280 to 283, then 5 and 6), so sorting
            // them would change the call order.
            x_2.t(259)
            x_2.t(260)
            x_2.t(261)
            x_2.t(262)
            x_2.t(263)
            x_2.t(280)
            x_2.t(281)
            x_2.t(282)
            x_2.t(283)
            x_2.t(5)
            x_2.t(6)
        }

        /**
         * The five Direction fields are calls 17 through 21: four calls, Back, then eleven calls
         * come before them.
         */
        val DirectionUp = x_2.t(19)
        val DirectionDown = x_2.t(20)
        val DirectionLeft = x_2.t(21)
        val DirectionRight = x_2.t(22)
        val DirectionCenter = x_2.t(23)

        init {
            // 56 discarded calls, positions 22 to 77. 81, 69 and 70 sit among 16, 17 and 18 rather
            // than in numeric order.
            x_2.t(268)
            x_2.t(269)
            x_2.t(270)
            x_2.t(271)
            x_2.t(24)
            x_2.t(25)
            x_2.t(26)
            x_2.t(27)
            x_2.t(28)
            x_2.t(7)
            x_2.t(8)
            x_2.t(9)
            x_2.t(10)
            x_2.t(11)
            x_2.t(12)
            x_2.t(13)
            x_2.t(14)
            x_2.t(15)
            x_2.t(16)
            x_2.t(81)
            x_2.t(69)
            x_2.t(17)
            x_2.t(70)
            x_2.t(18)
            x_2.t(29)
            x_2.t(30)
            x_2.t(31)
            x_2.t(32)
            x_2.t(33)
            x_2.t(34)
            x_2.t(35)
            x_2.t(36)
            x_2.t(37)
            x_2.t(38)
            x_2.t(39)
            x_2.t(40)
            x_2.t(41)
            x_2.t(42)
            x_2.t(43)
            x_2.t(44)
            x_2.t(45)
            x_2.t(46)
            x_2.t(47)
            x_2.t(48)
            x_2.t(49)
            x_2.t(50)
            x_2.t(51)
            x_2.t(52)
            x_2.t(53)
            x_2.t(54)
            x_2.t(55)
            x_2.t(56)
            x_2.t(57)
            x_2.t(58)
            x_2.t(59)
            x_2.t(60)
        }

        /**
         * Tab is call 78.
         */
        val Tab = x_2.t(61)

        init {
            // Calls 79 to 82.
            x_2.t(62)
            x_2.t(63)
            x_2.t(64)
            x_2.t(65)
        }

        /**
         * Enter is call 83.
         */
        val Enter = x_2.t(66)

        init {
            // Calls 84 and 85. Here 112 runs before 111, which Escape uses just below, so the
            // order is not ascending.
            x_2.t(67)
            x_2.t(112)
        }

        /**
         * Escape is call 86.
         */
        val Escape = x_2.t(111)

        init {
            // 29 discarded calls, positions 87 to 115, including the out-of-order run 277 to 279
            // before 68.
            x_2.t(113)
            x_2.t(114)
            x_2.t(115)
            x_2.t(116)
            x_2.t(117)
            x_2.t(118)
            x_2.t(119)
            x_2.t(120)
            x_2.t(121)
            x_2.t(122)
            x_2.t(123)
            x_2.t(124)
            x_2.t(277)
            x_2.t(278)
            x_2.t(279)
            x_2.t(68)
            x_2.t(71)
            x_2.t(72)
            x_2.t(76)
            x_2.t(73)
            x_2.t(74)
            x_2.t(75)
            x_2.t(77)
            x_2.t(78)
            x_2.t(79)
            x_2.t(80)
            x_2.t(82)
            x_2.t(83)
            x_2.t(84)
        }

        /**
         * Chup and ChDown are calls 116 and 117, in that order.
         */
        val Chup = x_2.t(92)
        val ChDown = x_2.t(93)

        init {
            // 63 discarded calls, positions 118 to 180. The arguments 188 to 203 run before 125.
            x_2.t(94)
            x_2.t(95)
            x_2.t(96)
            x_2.t(97)
            x_2.t(98)
            x_2.t(99)
            x_2.t(100)
            x_2.t(101)
            x_2.t(102)
            x_2.t(103)
            x_2.t(104)
            x_2.t(105)
            x_2.t(106)
            x_2.t(107)
            x_2.t(108)
            x_2.t(109)
            x_2.t(110)
            x_2.t(188)
            x_2.t(189)
            x_2.t(190)
            x_2.t(191)
            x_2.t(192)
            x_2.t(193)
            x_2.t(194)
            x_2.t(195)
            x_2.t(196)
            x_2.t(197)
            x_2.t(198)
            x_2.t(199)
            x_2.t(200)
            x_2.t(201)
            x_2.t(202)
            x_2.t(203)
            x_2.t(125)
            x_2.t(131)
            x_2.t(132)
            x_2.t(133)
            x_2.t(134)
            x_2.t(135)
            x_2.t(136)
            x_2.t(137)
            x_2.t(138)
            x_2.t(139)
            x_2.t(140)
            x_2.t(141)
            x_2.t(142)
            x_2.t(143)
            x_2.t(144)
            x_2.t(145)
            x_2.t(146)
            x_2.t(147)
            x_2.t(148)
            x_2.t(149)
            x_2.t(150)
            x_2.t(151)
            x_2.t(152)
            x_2.t(153)
            x_2.t(154)
            x_2.t(155)
            x_2.t(156)
            x_2.t(157)
            x_2.t(158)
            x_2.t(159)
        }

        /**
         * NumPadEnter is call 181.
         */
        val NumPadEnter = x_2.t(160)

        init {
            // The last 106 calls, positions 182 to 287. No named field is assigned after them.
            x_2.t(161)
            x_2.t(162)
            x_2.t(163)
            x_2.t(126)
            x_2.t(127)
            x_2.t(85)
            x_2.t(86)
            x_2.t(130)
            x_2.t(87)
            x_2.t(88)
            x_2.t(89)
            x_2.t(90)
            x_2.t(128)
            x_2.t(222)
            x_2.t(129)
            x_2.t(226)
            x_2.t(272)
            x_2.t(273)
            x_2.t(274)
            x_2.t(275)
            x_2.t(91)
            x_2.t(164)
            x_2.t(165)
            x_2.t(166)
            x_2.t(167)
            x_2.t(168)
            x_2.t(169)
            x_2.t(170)
            x_2.t(171)
            x_2.t(172)
            x_2.t(173)
            x_2.t(174)
            x_2.t(175)
            x_2.t(176)
            x_2.t(177)
            x_2.t(178)
            x_2.t(179)
            x_2.t(180)
            x_2.t(181)
            x_2.t(182)
            x_2.t(183)
            x_2.t(184)
            x_2.t(185)
            x_2.t(186)
            x_2.t(187)
            x_2.t(204)
            x_2.t(205)
            x_2.t(206)
            x_2.t(207)
            x_2.t(208)
            x_2.t(209)
            x_2.t(210)
            x_2.t(211)
            x_2.t(212)
            x_2.t(213)
            x_2.t(214)
            x_2.t(215)
            x_2.t(216)
            x_2.t(217)
            x_2.t(218)
            x_2.t(219)
            x_2.t(220)
            x_2.t(221)
            x_2.t(223)
            x_2.t(224)
            x_2.t(276)
            x_2.t(225)
            x_2.t(229)
            x_2.t(230)
            x_2.t(231)
            x_2.t(232)
            x_2.t(233)
            x_2.t(234)
            x_2.t(235)
            x_2.t(236)
            x_2.t(237)
            x_2.t(238)
            x_2.t(239)
            x_2.t(240)
            x_2.t(241)
            x_2.t(242)
            x_2.t(243)
            x_2.t(244)
            x_2.t(245)
            x_2.t(246)
            x_2.t(247)
            x_2.t(248)
            x_2.t(249)
            x_2.t(250)
            x_2.t(251)
            x_2.t(252)
            x_2.t(253)
            x_2.t(254)
            x_2.t(255)
            x_2.t(256)
            x_2.t(257)
            x_2.t(258)
            x_2.t(264)
            x_2.t(265)
            x_2.t(266)
            x_2.t(267)
            x_2.t(284)
            x_2.t(285)
            x_2.t(286)
            x_2.t(287)
            x_2.t(288)
        }

        /**
         * Plain Long equality, so isSameKey(1, 1) is true and isSameKey(1, 2) is false. It neither
         * wraps its arguments in KeyCode nor touches x_2.t.
         */
        fun isSameKey(a: Long, b: Long): Boolean {
            return a == b
        }
    }
}
