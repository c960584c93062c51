package com.evtetra.mentoring;
import android.support.annotation.DrawableRes;

/**
 * R2 holds int constants that name drawable resources by their IDs. Every field is static final
 * with a literal initializer, so each is a compile-time constant. javac copies the value into
 * every class that reads it, so a changed ID here reaches callers only when they are recompiled.
 * Because they are constants, these fields can also appear in annotation arguments and switch case
 * labels, where a non-final int field would be rejected.
 */
public final class R2 {
    /**
     * Fields are grouped by resource type, with one nested class per type, following the Android
     * naming convention. Each value must equal the ID that the packaged resource table gives the
     * drawable of the same name. The compiler does not catch a mismatch. It shows up at runtime as
     * the wrong image, or as Resources.NotFoundException when the ID matches no resource.
     */
    public static final class drawable {
        @DrawableRes
        public static final int emoji_one_1f47c_1f3fc = 0x7f090447;

        @DrawableRes
        public static final int emoji_one_1f47c_1f3fd = 0x7f090448;

        @DrawableRes
        public static final int emoji_one_1f47c_1f3fe = 0x7f090449;

        @DrawableRes
        public static final int emoji_one_1f47c_1f3ff = 0x7f09044a;

        /**
         * Fields are ordered by name, and each ID is exactly one higher than the field before it.
         * The hex segments in the name do not affect this. For example, emoji_one_1f47c_1f3fc is
         * 0x7f090447, and emoji_one_1f47d, four fields later, is 0x7f09044b.
         */
        @DrawableRes
        public static final int emoji_one_1f47d = 0x7f09044b;

        @DrawableRes
        public static final int emoji_one_1f47e = 0x7f09044c;

        @DrawableRes
        public static final int emoji_one_1f47f = 0x7f09044d;

        @DrawableRes
        public static final int emoji_one_1f480 = 0x7f09044e;

        /**
         * A name with a second segment, _1f3fb through _1f3ff, is a separate drawable with its own
         * ID. These names follow directly after the matching name without a suffix. Here that
         * gives base + 1 through base + 5: 0x7f09044f is followed by 0x7f090450 through
         * 0x7f090454. That offset holds only while the ordering stays unchanged. Any drawable that
         * sorts between them shifts every later ID, so callers should use the named fields rather
         * than add offsets to a base ID.
         */
        @DrawableRes
        public static final int emoji_one_1f481 = 0x7f09044f;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fb = 0x7f090450;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fc = 0x7f090451;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fd = 0x7f090452;

        @DrawableRes
        public static final int emoji_one_1f481_1f3fe = 0x7f090453;

        @DrawableRes
        public static final int emoji_one_1f481_1f3ff = 0x7f090454;

        @DrawableRes
        public static final int emoji_one_1f482 = 0x7f090455;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fb = 0x7f090456;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fc = 0x7f090457;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fd = 0x7f090458;

        @DrawableRes
        public static final int emoji_one_1f482_1f3fe = 0x7f090459;

        @DrawableRes
        public static final int emoji_one_1f482_1f3ff = 0x7f09045a;

        @DrawableRes
        public static final int emoji_one_1f483 = 0x7f09045b;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fb = 0x7f09045c;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fc = 0x7f09045d;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fd = 0x7f09045e;

        @DrawableRes
        public static final int emoji_one_1f483_1f3fe = 0x7f09045f;

        @DrawableRes
        public static final int emoji_one_1f483_1f3ff = 0x7f090460;

        @DrawableRes
        public static final int emoji_one_1f484 = 0x7f090461;

        @DrawableRes
        public static final int emoji_one_1f485 = 0x7f090462;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fb = 0x7f090463;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fc = 0x7f090464;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fd = 0x7f090465;

        @DrawableRes
        public static final int emoji_one_1f485_1f3fe = 0x7f090466;

        @DrawableRes
        public static final int emoji_one_1f485_1f3ff = 0x7f090467;

        @DrawableRes
        public static final int emoji_one_1f486 = 0x7f090468;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fb = 0x7f090469;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fc = 0x7f09046a;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fd = 0x7f09046b;

        @DrawableRes
        public static final int emoji_one_1f486_1f3fe = 0x7f09046c;

        @DrawableRes
        public static final int emoji_one_1f486_1f3ff = 0x7f09046d;

        @DrawableRes
        public static final int emoji_one_1f487 = 0x7f09046e;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fb = 0x7f09046f;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fc = 0x7f090470;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fd = 0x7f090471;

        @DrawableRes
        public static final int emoji_one_1f487_1f3fe = 0x7f090472;

        @DrawableRes
        public static final int emoji_one_1f487_1f3ff = 0x7f090473;

        @DrawableRes
        public static final int emoji_one_1f488 = 0x7f090474;

        @DrawableRes
        public static final int emoji_one_1f489 = 0x7f090475;

        @DrawableRes
        public static final int emoji_one_1f48a = 0x7f090476;

        @DrawableRes
        public static final int emoji_one_1f48b = 0x7f090477;

        @DrawableRes
        public static final int emoji_one_1f48c = 0x7f090478;

        @DrawableRes
        public static final int emoji_one_1f48d = 0x7f090479;

        @DrawableRes
        public static final int emoji_one_1f48e = 0x7f09047a;

        @DrawableRes
        public static final int emoji_one_1f48f = 0x7f09047b;

        @DrawableRes
        public static final int emoji_one_1f490 = 0x7f09047c;

        @DrawableRes
        public static final int emoji_one_1f491 = 0x7f09047d;

        @DrawableRes
        public static final int emoji_one_1f492 = 0x7f09047e;

        @DrawableRes
        public static final int emoji_one_1f493 = 0x7f09047f;

        @DrawableRes
        public static final int emoji_one_1f494 = 0x7f090480;

        @DrawableRes
        public static final int emoji_one_1f495 = 0x7f090481;

        @DrawableRes
        public static final int emoji_one_1f496 = 0x7f090482;

        @DrawableRes
        public static final int emoji_one_1f497 = 0x7f090483;

        @DrawableRes
        public static final int emoji_one_1f498 = 0x7f090484;

        @DrawableRes
        public static final int emoji_one_1f499 = 0x7f090485;

        @DrawableRes
        public static final int emoji_one_1f49a = 0x7f090486;

        @DrawableRes
        public static final int emoji_one_1f49b = 0x7f090487;

        @DrawableRes
        public static final int emoji_one_1f49c = 0x7f090488;

        @DrawableRes
        public static final int emoji_one_1f49d = 0x7f090489;

        @DrawableRes
        public static final int emoji_one_1f49e = 0x7f09048a;

        @DrawableRes
        public static final int emoji_one_1f49f = 0x7f09048b;

        @DrawableRes
        public static final int emoji_one_1f4a0 = 0x7f09048c;

        @DrawableRes
        public static final int emoji_one_1f4a1 = 0x7f09048d;

        @DrawableRes
        public static final int emoji_one_1f4a2 = 0x7f09048e;

        @DrawableRes
        public static final int emoji_one_1f4a3 = 0x7f09048f;

        @DrawableRes
        public static final int emoji_one_1f4a4 = 0x7f090490;

        @DrawableRes
        public static final int emoji_one_1f4a5 = 0x7f090491;

        @DrawableRes
        public static final int emoji_one_1f4a6 = 0x7f090492;

        @DrawableRes
        public static final int emoji_one_1f4a7 = 0x7f090493;

        @DrawableRes
        public static final int emoji_one_1f4a8 = 0x7f090494;

        @DrawableRes
        public static final int emoji_one_1f4a9 = 0x7f090495;

        @DrawableRes
        public static final int emoji_one_1f4aa = 0x7f090496;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fb = 0x7f090497;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fc = 0x7f090498;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fd = 0x7f090499;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3fe = 0x7f09049a;

        @DrawableRes
        public static final int emoji_one_1f4aa_1f3ff = 0x7f09049b;

        @DrawableRes
        public static final int emoji_one_1f4ab = 0x7f09049c;

        @DrawableRes
        public static final int emoji_one_1f4ac = 0x7f09049d;

        @DrawableRes
        public static final int emoji_one_1f4ad = 0x7f09049e;

        @DrawableRes
        public static final int emoji_one_1f4ae = 0x7f09049f;

        @DrawableRes
        public static final int emoji_one_1f4af = 0x7f0904a0;

        @DrawableRes
        public static final int emoji_one_1f4b0 = 0x7f0904a1;

        @DrawableRes
        public static final int emoji_one_1f4b1 = 0x7f0904a2;

        @DrawableRes
        public static final int emoji_one_1f4b2 = 0x7f0904a3;

        @DrawableRes
        public static final int emoji_one_1f4b3 = 0x7f0904a4;

        @DrawableRes
        public static final int emoji_one_1f4b4 = 0x7f0904a5;

        @DrawableRes
        public static final int emoji_one_1f4b5 = 0x7f0904a6;

        @DrawableRes
        public static final int emoji_one_1f4b6 = 0x7f0904a7;

        @DrawableRes
        public static final int emoji_one_1f4b7 = 0x7f0904a8;

        @DrawableRes
        public static final int emoji_one_1f4b8 = 0x7f0904a9;

        @DrawableRes
        public static final int emoji_one_1f4b9 = 0x7f0904aa;

        @DrawableRes
        public static final int emoji_one_1f4ba = 0x7f0904ab;

        @DrawableRes
        public static final int emoji_one_1f4bb = 0x7f0904ac;

        @DrawableRes
        public static final int emoji_one_1f4bc = 0x7f0904ad;

        @DrawableRes
        public static final int emoji_one_1f4bd = 0x7f0904ae;

        @DrawableRes
        public static final int emoji_one_1f4be = 0x7f0904af;

        @DrawableRes
        public static final int emoji_one_1f4bf = 0x7f0904b0;

        @DrawableRes
        public static final int emoji_one_1f4c0 = 0x7f0904b1;

        @DrawableRes
        public static final int emoji_one_1f4c1 = 0x7f0904b2;

        @DrawableRes
        public static final int emoji_one_1f4c2 = 0x7f0904b3;

        @DrawableRes
        public static final int emoji_one_1f4c3 = 0x7f0904b4;

        @DrawableRes
        public static final int emoji_one_1f4c4 = 0x7f0904b5;

        @DrawableRes
        public static final int emoji_one_1f4c5 = 0x7f0904b6;

        @DrawableRes
        public static final int emoji_one_1f4c6 = 0x7f0904b7;

        @DrawableRes
        public static final int emoji_one_1f4c7 = 0x7f0904b8;

        @DrawableRes
        public static final int emoji_one_1f4c8 = 0x7f0904b9;

        @DrawableRes
        public static final int emoji_one_1f4c9 = 0x7f0904ba;

        @DrawableRes
        public static final int emoji_one_1f4ca = 0x7f0904bb;

        @DrawableRes
        public static final int emoji_one_1f4cb = 0x7f0904bc;

        @DrawableRes
        public static final int emoji_one_1f4cc = 0x7f0904bd;

        @DrawableRes
        public static final int emoji_one_1f4cd = 0x7f0904be;

        @DrawableRes
        public static final int emoji_one_1f4ce = 0x7f0904bf;

        @DrawableRes
        public static final int emoji_one_1f4cf = 0x7f0904c0;

        @DrawableRes
        public static final int emoji_one_1f4d0 = 0x7f0904c1;

        @DrawableRes
        public static final int emoji_one_1f4d1 = 0x7f0904c2;

        @DrawableRes
        public static final int emoji_one_1f4d2 = 0x7f0904c3;

        @DrawableRes
        public static final int emoji_one_1f4d3 = 0x7f0904c4;

        @DrawableRes
        public static final int emoji_one_1f4d4 = 0x7f0904c5;

        @DrawableRes
        public static final int emoji_one_1f4d5 = 0x7f0904c6;

        @DrawableRes
        public static final int emoji_one_1f4d6 = 0x7f0904c7;

        @DrawableRes
        public static final int emoji_one_1f4d7 = 0x7f0904c8;

        @DrawableRes
        public static final int emoji_one_1f4d8 = 0x7f0904c9;

        @DrawableRes
        public static final int emoji_one_1f4d9 = 0x7f0904ca;

        @DrawableRes
        public static final int emoji_one_1f4da = 0x7f0904cb;

        @DrawableRes
        public static final int emoji_one_1f4db = 0x7f0904cc;

        @DrawableRes
        public static final int emoji_one_1f4dc = 0x7f0904cd;

        @DrawableRes
        public static final int emoji_one_1f4dd = 0x7f0904ce;

        @DrawableRes
        public static final int emoji_one_1f4de = 0x7f0904cf;

        @DrawableRes
        public static final int emoji_one_1f4df = 0x7f0904d0;

        @DrawableRes
        public static final int emoji_one_1f4e0 = 0x7f0904d1;

        @DrawableRes
        public static final int emoji_one_1f4e1 = 0x7f0904d2;

        @DrawableRes
        public static final int emoji_one_1f4e2 = 0x7f0904d3;

        @DrawableRes
        public static final int emoji_one_1f4e3 = 0x7f0904d4;

        @DrawableRes
        public static final int emoji_one_1f4e4 = 0x7f0904d5;

        @DrawableRes
        public static final int emoji_one_1f4e5 = 0x7f0904d6;

        @DrawableRes
        public static final int emoji_one_1f4e6 = 0x7f0904d7;

        @DrawableRes
        public static final int emoji_one_1f4e7 = 0x7f0904d8;

        @DrawableRes
        public static final int emoji_one_1f4e8 = 0x7f0904d9;

        @DrawableRes
        public static final int emoji_one_1f4e9 = 0x7f0904da;

        @DrawableRes
        public static final int emoji_one_1f4ea = 0x7f0904db;

        @DrawableRes
        public static final int emoji_one_1f4eb = 0x7f0904dc;

        @DrawableRes
        public static final int emoji_one_1f4ec = 0x7f0904dd;

        @DrawableRes
        public static final int emoji_one_1f4ed = 0x7f0904de;

        @DrawableRes
        public static final int emoji_one_1f4ee = 0x7f0904df;

        @DrawableRes
        public static final int emoji_one_1f4ef = 0x7f0904e0;

        @DrawableRes
        public static final int emoji_one_1f4f0 = 0x7f0904e1;

        @DrawableRes
        public static final int emoji_one_1f4f1 = 0x7f0904e2;

        @DrawableRes
        public static final int emoji_one_1f4f2 = 0x7f0904e3;

        @DrawableRes
        public static final int emoji_one_1f4f3 = 0x7f0904e4;

        @DrawableRes
        public static final int emoji_one_1f4f4 = 0x7f0904e5;

        @DrawableRes
        public static final int emoji_one_1f4f5 = 0x7f0904e6;

        @DrawableRes
        public static final int emoji_one_1f4f6 = 0x7f0904e7;

        @DrawableRes
        public static final int emoji_one_1f4f7 = 0x7f0904e8;

        @DrawableRes
        public static final int emoji_one_1f4f8 = 0x7f0904e9;

        @DrawableRes
        public static final int emoji_one_1f4f9 = 0x7f0904ea;

        @DrawableRes
        public static final int emoji_one_1f4fa = 0x7f0904eb;

        @DrawableRes
        public static final int emoji_one_1f4fb = 0x7f0904ec;

        @DrawableRes
        public static final int emoji_one_1f4fc = 0x7f0904ed;

        @DrawableRes
        public static final int emoji_one_1f4fd = 0x7f0904ee;

        /**
         * The numeric part of the name jumps from 1f4fd to 1f4ff, yet the ID still rises by one,
         * from 0x7f0904ee to 0x7f0904ef. A drawable ID therefore cannot be computed from the name,
         * and looking one up needs the field itself.
         */
        @DrawableRes
        public static final int emoji_one_1f4ff = 0x7f0904ef;

        @DrawableRes
        public static final int emoji_one_1f500 = 0x7f0904f0;

        @DrawableRes
        public static final int emoji_one_1f501 = 0x7f0904f1;

        @DrawableRes
        public static final int emoji_one_1f502 = 0x7f0904f2;

        @DrawableRes
        public static final int emoji_one_1f503 = 0x7f0904f3;

        @DrawableRes
        public static final int emoji_one_1f504 = 0x7f0904f4;

        @DrawableRes
        public static final int emoji_one_1f505 = 0x7f0904f5;

        @DrawableRes
        public static final int emoji_one_1f506 = 0x7f0904f6;

        @DrawableRes
        public static final int emoji_one_1f507 = 0x7f0904f7;

        @DrawableRes
        public static final int emoji_one_1f508 = 0x7f0904f8;

        @DrawableRes
        public static final int emoji_one_1f509 = 0x7f0904f9;

        @DrawableRes
        public static final int emoji_one_1f50a = 0x7f0904fa;

        @DrawableRes
        public static final int emoji_one_1f50b = 0x7f0904fb;

        @DrawableRes
        public static final int emoji_one_1f50c = 0x7f0904fc;

        @DrawableRes
        public static final int emoji_one_1f50d = 0x7f0904fd;

        @DrawableRes
        public static final int emoji_one_1f50e = 0x7f0904fe;

        @DrawableRes
        public static final int emoji_one_1f50f = 0x7f0904ff;

        @DrawableRes
        public static final int emoji_one_1f510 = 0x7f090500;

        @DrawableRes
        public static final int emoji_one_1f511 = 0x7f090501;

        @DrawableRes
        public static final int emoji_one_1f512 = 0x7f090502;

        @DrawableRes
        public static final int emoji_one_1f513 = 0x7f090503;

        @DrawableRes
        public static final int emoji_one_1f514 = 0x7f090504;

        @DrawableRes
        public static final int emoji_one_1f515 = 0x7f090505;

        @DrawableRes
        public static final int emoji_one_1f516 = 0x7f090506;

        @DrawableRes
        public static final int emoji_one_1f517 = 0x7f090507;

        @DrawableRes
        public static final int emoji_one_1f518 = 0x7f090508;

        @DrawableRes
        public static final int emoji_one_1f519 = 0x7f090509;

        @DrawableRes
        public static final int emoji_one_1f51a = 0x7f09050a;

        @DrawableRes
        public static final int emoji_one_1f51b = 0x7f09050b;

        @DrawableRes
        public static final int emoji_one_1f51c = 0x7f09050c;

        @DrawableRes
        public static final int emoji_one_1f51d = 0x7f09050d;

        @DrawableRes
        public static final int emoji_one_1f51e = 0x7f09050e;

        @DrawableRes
        public static final int emoji_one_1f51f = 0x7f09050f;

        @DrawableRes
        public static final int emoji_one_1f520 = 0x7f090510;

        @DrawableRes
        public static final int emoji_one_1f521 = 0x7f090511;

        @DrawableRes
        public static final int emoji_one_1f522 = 0x7f090512;

        @DrawableRes
        public static final int emoji_one_1f523 = 0x7f090513;

        @DrawableRes
        public static final int emoji_one_1f524 = 0x7f090514;

        @DrawableRes
        public static final int emoji_one_1f525 = 0x7f090515;

        @DrawableRes
        public static final int emoji_one_1f526 = 0x7f090516;

        @DrawableRes
        public static final int emoji_one_1f527 = 0x7f090517;

        @DrawableRes
        public static final int emoji_one_1f528 = 0x7f090518;

        @DrawableRes
        public static final int emoji_one_1f529 = 0x7f090519;

        @DrawableRes
        public static final int emoji_one_1f52a = 0x7f09051a;

        @DrawableRes
        public static final int emoji_one_1f52b = 0x7f09051b;

        @DrawableRes
        public static final int emoji_one_1f52c = 0x7f09051c;

        @DrawableRes
        public static final int emoji_one_1f52d = 0x7f09051d;

        @DrawableRes
        public static final int emoji_one_1f52e = 0x7f09051e;

        @DrawableRes
        public static final int emoji_one_1f52f = 0x7f09051f;

        @DrawableRes
        public static final int emoji_one_1f530 = 0x7f090520;

        @DrawableRes
        public static final int emoji_one_1f531 = 0x7f090521;

        @DrawableRes
        public static final int emoji_one_1f532 = 0x7f090522;

        @DrawableRes
        public static final int emoji_one_1f533 = 0x7f090523;

        @DrawableRes
        public static final int emoji_one_1f534 = 0x7f090524;

        @DrawableRes
        public static final int emoji_one_1f535 = 0x7f090525;

        @DrawableRes
        public static final int emoji_one_1f536 = 0x7f090526;

        @DrawableRes
        public static final int emoji_one_1f537 = 0x7f090527;

        @DrawableRes
        public static final int emoji_one_1f538 = 0x7f090528;

        @DrawableRes
        public static final int emoji_one_1f539 = 0x7f090529;

        @DrawableRes
        public static final int emoji_one_1f53a = 0x7f09052a;

        @DrawableRes
        public static final int emoji_one_1f53b = 0x7f09052b;

        @DrawableRes
        public static final int emoji_one_1f53c = 0x7f09052c;

        @DrawableRes
        public static final int emoji_one_1f53d = 0x7f09052d;

        /**
         * The name jumps from 1f53d to 1f549, but the ID only steps from 0x7f09052d to 0x7f09052e.
         * Any code that maps a name segment to an ID by arithmetic would land on the wrong
         * drawable from this point on.
         */
        @DrawableRes
        public static final int emoji_one_1f549 = 0x7f09052e;

        @DrawableRes
        public static final int emoji_one_1f54a = 0x7f09052f;

        @DrawableRes
        public static final int emoji_one_1f54b = 0x7f090530;

        @DrawableRes
        public static final int emoji_one_1f54c = 0x7f090531;

        @DrawableRes
        public static final int emoji_one_1f54d = 0x7f090532;

        @DrawableRes
        public static final int emoji_one_1f54e = 0x7f090533;

        @DrawableRes
        public static final int emoji_one_1f550 = 0x7f090534;

        @DrawableRes
        public static final int emoji_one_1f551 = 0x7f090535;

        @DrawableRes
        public static final int emoji_one_1f552 = 0x7f090536;

        @DrawableRes
        public static final int emoji_one_1f553 = 0x7f090537;

        @DrawableRes
        public static final int emoji_one_1f554 = 0x7f090538;

        @DrawableRes
        public static final int emoji_one_1f555 = 0x7f090539;

        @DrawableRes
        public static final int emoji_one_1f556 = 0x7f09053a;

        @DrawableRes
        public static final int emoji_one_1f557 = 0x7f09053b;

        @DrawableRes
        public static final int emoji_one_1f558 = 0x7f09053c;

        @DrawableRes
        public static final int emoji_one_1f559 = 0x7f09053d;

        @DrawableRes
        public static final int emoji_one_1f55a = 0x7f09053e;

        @DrawableRes
        public static final int emoji_one_1f55b = 0x7f09053f;

        @DrawableRes
        public static final int emoji_one_1f55c = 0x7f090540;

        @DrawableRes
        public static final int emoji_one_1f55d = 0x7f090541;

        @DrawableRes
        public static final int emoji_one_1f55e = 0x7f090542;

        @DrawableRes
        public static final int emoji_one_1f55f = 0x7f090543;

        @DrawableRes
        public static final int emoji_one_1f560 = 0x7f090544;

        @DrawableRes
        public static final int emoji_one_1f561 = 0x7f090545;

        @DrawableRes
        public static final int emoji_one_1f562 = 0x7f090546;

        @DrawableRes
        public static final int emoji_one_1f563 = 0x7f090547;

        @DrawableRes
        public static final int emoji_one_1f564 = 0x7f090548;

        @DrawableRes
        public static final int emoji_one_1f565 = 0x7f090549;

        @DrawableRes
        public static final int emoji_one_1f566 = 0x7f09054a;

        @DrawableRes
        public static final int emoji_one_1f567 = 0x7f09054b;

        @DrawableRes
        public static final int emoji_one_1f56f = 0x7f09054c;

        @DrawableRes
        public static final int emoji_one_1f570 = 0x7f09054d;

        @DrawableRes
        public static final int emoji_one_1f573 = 0x7f09054e;

        @DrawableRes
        public static final int emoji_one_1f574 = 0x7f09054f;

        /**
         * This follows the same pattern as above. 0x7f090550 is the name without a suffix, and
         * 0x7f090551 through 0x7f090555 are its five suffixed entries in suffix order.
         */
        @DrawableRes
        public static final int emoji_one_1f575 = 0x7f090550;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fb = 0x7f090551;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fc = 0x7f090552;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fd = 0x7f090553;

        @DrawableRes
        public static final int emoji_one_1f575_1f3fe = 0x7f090554;

        @DrawableRes
        public static final int emoji_one_1f575_1f3ff = 0x7f090555;

        @DrawableRes
        public static final int emoji_one_1f576 = 0x7f090556;

        @DrawableRes
        public static final int emoji_one_1f577 = 0x7f090557;

        @DrawableRes
        public static final int emoji_one_1f578 = 0x7f090558;

        @DrawableRes
        public static final int emoji_one_1f579 = 0x7f090559;

        @DrawableRes
        public static final int emoji_one_1f57a = 0x7f09055a;

        @DrawableRes
        public static final int emoji_one_1f57a_1f3fb = 0x7f09055b;

        @DrawableRes
        public static final int emoji_one_1f57a_1f3fc = 0x7f09055c;

        @DrawableRes
        public static final int emoji_one_1f57a_1f3fd = 0x7f09055d;
    }

}
