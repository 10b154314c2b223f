package com.talderex.book.reader.libs

object StringMatchUtil {

    open class KMPStringMatcher : StringMatcher {
        /**
         * 获取到一个字符串（很多字节）的next数组
         */
        protected open fun getNext(p: CharArray): IntArray {
            // An empty pattern makes next[0] throw, so callers must pass at least one character.
            val len = p.size
            val next = IntArray(len)

            // 因为next第一位是j=-1，所以可以直接写死 下面一位一位的加，加到len-1
            next[0] = -1

            var k = -1
            var j = 0

            while (j < len - 1) {
                // p[k]表示前缀，p[j]表示后缀
                if (k == -1 || p[j] == p[k]) {
                    ++k
                    ++j
                    // next[j] is the length of the longest proper prefix of p[0..j-1] that is also
                    // its suffix; for "ABAB" next = [-1, 0, 0, 1].
                    next[j] = k
                } else {
                    k = next[k]
                }
            }
            return next

        }

        /**
         * 利用KMP算法来查询包含关系
         */
        override fun indexOf(source: String, pattern: String): Int {
            // Unlike the BM matcher, an empty pattern is not guarded here and fails inside
            // getNext.
            val _source = source.toCharArray()
            val _pattern = pattern.toCharArray()
            val len = _source.size
            val plen = _pattern.size
            val next = getNext(_pattern)

            var i = 0
            var j = 0


            while (i < len && j < plen) {
                // j becomes -1 only via next[0], meaning even the first pattern character failed,
                // so i advances and j restarts at 0.
                if (j == -1 || _source[i] == _pattern[j])//当j为-1时，要移动的是i，当然j也要归0
                {
                    i++
                    j++
                } else {
                    //i不需要回溯了
                    j = next[j]
                }
            }


            // When the loop ends with j == plen, i has just passed the match, so i - j is where it
            // starts.
            return if (j == plen) {
                i - j
            } else {
                -1
            }
        }
    }

    class OptimizedKMPStringMatcher : KMPStringMatcher() {
        /**
         * 优化后的新的next数组
         */
        override fun getNext(p: CharArray): IntArray {
            val len = p.size
            val next = IntArray(len)
            // 因为next第一位是j=-1，所以可以直接写死 下面一位一位的加，加到len-1
            next[0] = -1

            var k = -1
            var j = 0

            while (j < len - 1) {
                // p[k]表示前缀，p[j]表示后缀
                if (k == -1 || p[j] == p[k]) {
                    ++k
                    ++j
                    // If p[j] equals p[k], falling back to k would compare the same failing
                    // character again, so next[k] is used instead; for "AAAB" next becomes [-1,
                    // -1, -1, 2].
                    if (p[j] != p[k])
                    //如果当前字符和前缀字符不一样
                        next[j] = k
                    else
                    //如果和前缀字符一样, 直接让其等于当前的 k 对应的next值, 就跳过了不必要的比较
                        next[j] = next[k]
                } else {
                    //继续到k对应的next值继续找而不需要再挪动当前的下标j
                    k = next[k]
                }
            }
            return next
        }
    }


    /**
     * 这个类实现 BM 算法的
     */
    open class BMStringMatcher : StringMatcher {

        fun badCharacter(moduleString: String, badChart: Char, badPostion: Int): Int {
            // Returns how far the bad character sits from its last occurrence at or before
            // badPostion; if absent, lastIndexOf gives -1, so the shift is badPostion + 1.
            return badPostion - moduleString.lastIndexOf(badChart.toString(), badPostion)
        }


        /**
         * 生成规则移动的量
         * 如果好后缀有至少有一个在模板内，移动距离为 j - i
         * 即(当前好后缀的开始下标) - (i+1往后这个字符串有相同的，相同的开始位置)
         * ABAABAB
         * BBBBBBB
         * 0123456  0，1不成立
         * 第2次匹配中，2，3成立
         * j=2，当前的i=1， movepos=1
         * BBBBBBB
         * ABAABAB
         *
         * j=3, movepos=2
         * BBBBBBB
         *  ABAABAB
         *
         *
         * 如果好后缀都不在模板中，即没有一个匹配上
         * 则返回 -1
         */
        fun goodCharacter(moduleString: String, offset: Int): Int {

            // Stays -1 when no pattern prefix matches any suffix, so the bad-character shift then
            // wins in max.
            var movepos = -1
            var j = moduleString.length - 1 - offset

            //测试时
            //第一次，j=5,上一次的offset=6，子串sub1="B"，模板作为sub2="ABAABAB"，
            //i只能为0 i=0 sub1="B"  sub2="ABAABAB"
            //第2次，j=4,子串"AB"，模板作为"ABAABAB"
            // i 可以为0，1
            //i=0时sub1="AB" ,sub2= "ABAABAB"
            //i=1时sub1="A" ,sub2 = "ABAABAB"
            //第3次 j=3, 子串作为模板"BAB"
            //i 可以为0，1，2;
            //i=1时, sub1="AB"  , sub2="BAABAB " ，子串在字符串内部；
            //i=2时, sub1="B",sub2="BAABAB"，子串在字符串内部；
            //第4次，j=2,子串作为模板 "ABAB"
            //i 可以为0，1，2，3;
            //i=2时, sub1 = "AB"  , sub2="ABAB"，自字符串在模板后半部分，已经找到最匹配的；
            //第5次，j=1,子串作为模板"BABAB"
            //i可以为0，1，2，3，4；失败
            //第6次, j=0,子串作为模板 "ABABA"
            // 同样
            //即有i=2的匹配成功
            var i = moduleString.length - j
            // j counts down and i counts up, so the first match found is the smallest shift and
            // only that i is kept in movepos.
            while (j > 0) {

                val sub1 = moduleString.substring(i, moduleString.length)
                val sub2 = moduleString.substring(0, j)

                if (movepos == -1 && sub2 == sub1) {
                    movepos = i
                }
                j--
                i++
            }


            return movepos
        }

        /**
         * Empty source, empty pattern or a pattern longer than the source all return -1 before
         * matching.
         */
        override fun indexOf(originString: String, moduleString: String): Int {
            if (originString.isEmpty()) {
                return -1
            }

            if (moduleString.isEmpty()) {
                return -1
            }

            if (originString.length < moduleString.length) {
                return -1
            }

            //offset指模板和原串已匹配上的位移
            var offset = moduleString.length - 1
            //i代表原串中的下标
            var i = offset
            //j代表模板中的下标
            var j = offset
            var badCharMovePos: Int
            var goodCharMovePos: Int


            // Comparison runs right to left, with i and j stepping back together while characters
            // match.
            while (i < originString.length && j >= 0) {
                val m = originString[i]
                val p = moduleString[j]
                if (m == p) {
                    i--
                    j--
                } else {

                    //坏字符规则查找
                    badCharMovePos = badCharacter(moduleString, m, j)

                    //好字符规则查找
                    goodCharMovePos = goodCharacter(moduleString, j)

                    //向右移动
                    offset += Math.max(badCharMovePos, goodCharMovePos)

                    //i和j重新定位
                    j = moduleString.length - 1
                    // i restarts at the pattern's last character in the new alignment; offset only
                    // grows, so the loop ends once i passes the source.
                    i = offset
                }
            }

            // When j drops below 0 every pattern character matched and i is one before the match
            // start, so i + 1 is the start index.
            return if (j < 0) i + 1 else -1

        }

    }


    /**
     * Both matchers return the first index of pattern in source, or -1 when it is absent.
     */
    interface StringMatcher {
        /**
         * 判断一个字符串是否是另一个字符串的子串
         *
         * @param source 起始字符串
         * @param pattern 模式字符串
         * @return 在起始字符串中第一次查找到该模式字符串的下标，如果没找到，返回-1
         */
        fun indexOf(source: String, pattern: String): Int
    }
}
