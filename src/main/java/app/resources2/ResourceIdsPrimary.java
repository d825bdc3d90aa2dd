/*
 * Keeps resource ids in public static int fields that are not final, so any code may reassign one
 * and every later reader sees the new value. The first block holds literal ids under
 * letter-and-digit names; each run ascends within itself, but declaration order is not value
 * order. The rest copy layout and string entries from this package's R class when the class
 * initializes. Several of those fields copy the same R entry, so they start equal but are separate
 * fields that can be reassigned apart.
 */
package app.resources2;

public final class ResourceIdsPrimary {
    /**
     * resIdA to resIdZ ascend from 2131558459 to 2131558498 but not by one each step: resIdB is
     * 2131558460 and resIdC is 2131558462. No id here can be derived by adding to a neighbour's
     * value.
     */
    public static int resIdA = 2131558459;

    public static int resIdB = 2131558460;

    public static int resIdC = 2131558462;

    public static int resIdD = 2131558463;

    public static int resIdE = 2131558469;

    public static int resIdF = 2131558470;

    public static int resIdG = 2131558471;

    public static int resIdH = 2131558472;

    public static int resIdI = 2131558479;

    public static int resIdJ = 2131558480;

    public static int resIdK = 2131558481;

    public static int resIdL = 2131558482;

    public static int resIdM = 2131558483;

    public static int resIdN = 2131558484;

    public static int resIdO = 2131558485;

    public static int resIdP = 2131558486;

    public static int resIdQ = 2131558487;

    public static int resIdR = 2131558489;

    public static int resIdS = 2131558490;

    public static int resIdT = 2131558492;

    public static int resIdU = 2131558493;

    public static int resIdV = 2131558494;

    public static int resIdW = 2131558495;

    public static int resIdX = 2131558496;

    public static int resIdY = 2131558497;

    public static int resIdZ = 2131558498;

    /**
     * The 0 run ascends from 2131558553 to 2131558580 with one gap, from resIdR0 (2131558570) to
     * resIdS0 (2131558573). It starts one above resIdLowerZ0 (2131558552), so in value order each
     * lowercase run comes just before the capital run with the same suffix.
     */
    public static int resIdA0 = 2131558553;

    public static int resIdB0 = 2131558554;

    public static int resIdC0 = 2131558555;

    public static int resIdD0 = 2131558556;

    public static int resIdE0 = 2131558557;

    public static int resIdF0 = 2131558558;

    public static int resIdG0 = 2131558559;

    public static int resIdH0 = 2131558560;

    public static int resIdI0 = 2131558561;

    public static int resIdJ0 = 2131558562;

    public static int resIdK0 = 2131558563;

    public static int resIdL0 = 2131558564;

    public static int resIdM0 = 2131558565;

    public static int resIdN0 = 2131558566;

    public static int resIdO0 = 2131558567;

    public static int resIdP0 = 2131558568;

    public static int resIdQ0 = 2131558569;

    public static int resIdR0 = 2131558570;

    public static int resIdS0 = 2131558573;

    public static int resIdT0 = 2131558574;

    public static int resIdU0 = 2131558575;

    public static int resIdV0 = 2131558576;

    public static int resIdW0 = 2131558577;

    public static int resIdX0 = 2131558578;

    public static int resIdY0 = 2131558579;

    public static int resIdZ0 = 2131558580;

    /**
     * The 1 run covers 2131558608 to 2131558635 and skips 2131558619 (between resIdK1 and resIdL1)
     * and 2131558623 (between resIdN1 and resIdO1). It starts one above resIdLowerZ1.
     */
    public static int resIdA1 = 2131558608;

    public static int resIdB1 = 2131558609;

    public static int resIdC1 = 2131558610;

    public static int resIdD1 = 2131558611;

    public static int resIdE1 = 2131558612;

    public static int resIdF1 = 2131558613;

    public static int resIdG1 = 2131558614;

    public static int resIdH1 = 2131558615;

    public static int resIdI1 = 2131558616;

    public static int resIdJ1 = 2131558617;

    public static int resIdK1 = 2131558618;

    public static int resIdL1 = 2131558620;

    public static int resIdM1 = 2131558621;

    public static int resIdN1 = 2131558622;

    public static int resIdO1 = 2131558624;

    public static int resIdP1 = 2131558625;

    public static int resIdQ1 = 2131558626;

    public static int resIdR1 = 2131558627;

    public static int resIdS1 = 2131558628;

    public static int resIdT1 = 2131558629;

    public static int resIdU1 = 2131558630;

    public static int resIdV1 = 2131558631;

    public static int resIdW1 = 2131558632;

    public static int resIdX1 = 2131558633;

    public static int resIdY1 = 2131558634;

    public static int resIdZ1 = 2131558635;

    /**
     * The 2 run covers 2131558663 to 2131558690 and skips 2131558674 after resIdK2 and 2131558677
     * after resIdM2. It starts one above resIdLowerZ2 (2131558662).
     */
    public static int resIdA2 = 2131558663;

    public static int resIdB2 = 2131558664;

    public static int resIdC2 = 2131558665;

    public static int resIdD2 = 2131558666;

    public static int resIdE2 = 2131558667;

    public static int resIdF2 = 2131558668;

    public static int resIdG2 = 2131558669;

    public static int resIdH2 = 2131558670;

    public static int resIdI2 = 2131558671;

    public static int resIdJ2 = 2131558672;

    public static int resIdK2 = 2131558673;

    public static int resIdL2 = 2131558675;

    public static int resIdM2 = 2131558676;

    public static int resIdN2 = 2131558678;

    public static int resIdO2 = 2131558679;

    public static int resIdP2 = 2131558680;

    public static int resIdQ2 = 2131558681;

    public static int resIdR2 = 2131558682;

    public static int resIdS2 = 2131558683;

    public static int resIdT2 = 2131558684;

    public static int resIdU2 = 2131558685;

    public static int resIdV2 = 2131558686;

    public static int resIdW2 = 2131558687;

    public static int resIdX2 = 2131558688;

    public static int resIdY2 = 2131558689;

    public static int resIdZ2 = 2131558690;

    /**
     * The 3 run is 26 consecutive values, 2131558750 to 2131558775, with each field one above the
     * previous, so here declaration order and value order agree.
     */
    public static int resIdA3 = 2131558750;

    public static int resIdB3 = 2131558751;

    public static int resIdC3 = 2131558752;

    public static int resIdD3 = 2131558753;

    public static int resIdE3 = 2131558754;

    public static int resIdF3 = 2131558755;

    public static int resIdG3 = 2131558756;

    public static int resIdH3 = 2131558757;

    public static int resIdI3 = 2131558758;

    public static int resIdJ3 = 2131558759;

    public static int resIdK3 = 2131558760;

    public static int resIdL3 = 2131558761;

    public static int resIdM3 = 2131558762;

    public static int resIdN3 = 2131558763;

    public static int resIdO3 = 2131558764;

    public static int resIdP3 = 2131558765;

    public static int resIdQ3 = 2131558766;

    public static int resIdR3 = 2131558767;

    public static int resIdS3 = 2131558768;

    public static int resIdT3 = 2131558769;

    public static int resIdU3 = 2131558770;

    public static int resIdV3 = 2131558771;

    public static int resIdW3 = 2131558772;

    public static int resIdX3 = 2131558773;

    public static int resIdY3 = 2131558774;

    public static int resIdZ3 = 2131558775;

    /**
     * Declared after resIdZ3 yet holding smaller values, 2131558691 to 2131558749, this run starts
     * one above resIdZ2 (2131558690). It jumps at resIdLowerL3 (2131558704) and at resIdLowerO3
     * (2131558738).
     */
    public static int resIdLowerA3 = 2131558691;

    public static int resIdLowerB3 = 2131558692;

    public static int resIdLowerC3 = 2131558693;

    public static int resIdLowerD3 = 2131558694;

    public static int resIdLowerE3 = 2131558695;

    public static int resIdLowerF3 = 2131558696;

    public static int resIdLowerG3 = 2131558697;

    public static int resIdLowerH3 = 2131558698;

    public static int resIdLowerI3 = 2131558699;

    public static int resIdLowerJ3 = 2131558700;

    public static int resIdLowerK3 = 2131558701;

    public static int resIdLowerL3 = 2131558704;

    public static int resIdLowerM3 = 2131558705;

    public static int resIdLowerN3 = 2131558706;

    public static int resIdLowerO3 = 2131558738;

    public static int resIdLowerP3 = 2131558739;

    public static int resIdLowerQ3 = 2131558740;

    public static int resIdLowerR3 = 2131558741;

    public static int resIdLowerS3 = 2131558742;

    public static int resIdLowerT3 = 2131558743;

    public static int resIdLowerU3 = 2131558744;

    public static int resIdLowerV3 = 2131558745;

    public static int resIdLowerW3 = 2131558746;

    public static int resIdLowerX3 = 2131558747;

    public static int resIdLowerY3 = 2131558748;

    public static int resIdLowerZ3 = 2131558749;

    /**
     * The 4 run has the widest gaps of the capital runs: from 2131558805 it rises through resIdG4
     * (2131558811) to resIdH4 (2131558817), and from resIdK4 (2131558823) it jumps to resIdL4
     * (2131558888). It ends at resIdZ4, 2131558918.
     */
    public static int resIdA4 = 2131558805;

    public static int resIdB4 = 2131558806;

    public static int resIdC4 = 2131558807;

    public static int resIdD4 = 2131558808;

    public static int resIdE4 = 2131558809;

    public static int resIdF4 = 2131558810;

    public static int resIdG4 = 2131558811;

    public static int resIdH4 = 2131558817;

    public static int resIdI4 = 2131558818;

    public static int resIdJ4 = 2131558819;

    public static int resIdK4 = 2131558823;

    public static int resIdL4 = 2131558888;

    public static int resIdM4 = 2131558891;

    public static int resIdN4 = 2131558892;

    public static int resIdO4 = 2131558893;

    public static int resIdP4 = 2131558907;

    public static int resIdQ4 = 2131558908;

    public static int resIdR4 = 2131558909;

    public static int resIdS4 = 2131558910;

    public static int resIdT4 = 2131558911;

    public static int resIdU4 = 2131558912;

    public static int resIdV4 = 2131558913;

    public static int resIdW4 = 2131558914;

    public static int resIdX4 = 2131558915;

    public static int resIdY4 = 2131558916;

    public static int resIdZ4 = 2131558918;

    /**
     * The lowercase 4 run covers 2131558776 to 2131558803, directly after resIdZ3. It skips two
     * values between resIdLowerW4 (2131558798) and resIdLowerX4 (2131558801).
     */
    public static int resIdLowerA4 = 2131558776;

    public static int resIdLowerB4 = 2131558777;

    public static int resIdLowerC4 = 2131558778;

    public static int resIdLowerD4 = 2131558779;

    public static int resIdLowerE4 = 2131558780;

    public static int resIdLowerF4 = 2131558781;

    public static int resIdLowerG4 = 2131558782;

    public static int resIdLowerH4 = 2131558783;

    public static int resIdLowerI4 = 2131558784;

    public static int resIdLowerJ4 = 2131558785;

    public static int resIdLowerK4 = 2131558786;

    public static int resIdLowerL4 = 2131558787;

    public static int resIdLowerM4 = 2131558788;

    public static int resIdLowerN4 = 2131558789;

    public static int resIdLowerO4 = 2131558790;

    public static int resIdLowerP4 = 2131558791;

    public static int resIdLowerQ4 = 2131558792;

    public static int resIdLowerR4 = 2131558793;

    public static int resIdLowerS4 = 2131558794;

    public static int resIdLowerT4 = 2131558795;

    public static int resIdLowerU4 = 2131558796;

    public static int resIdLowerV4 = 2131558797;

    public static int resIdLowerW4 = 2131558798;

    public static int resIdLowerX4 = 2131558801;

    public static int resIdLowerY4 = 2131558802;

    public static int resIdLowerZ4 = 2131558803;

    /**
     * The 5 run is 26 consecutive values, 2131558945 to 2131558970, starting one above
     * resIdLowerZ5.
     */
    public static int resIdA5 = 2131558945;

    public static int resIdB5 = 2131558946;

    public static int resIdC5 = 2131558947;

    public static int resIdD5 = 2131558948;

    public static int resIdE5 = 2131558949;

    public static int resIdF5 = 2131558950;

    public static int resIdG5 = 2131558951;

    public static int resIdH5 = 2131558952;

    public static int resIdI5 = 2131558953;

    public static int resIdJ5 = 2131558954;

    public static int resIdK5 = 2131558955;

    public static int resIdL5 = 2131558956;

    public static int resIdM5 = 2131558957;

    public static int resIdN5 = 2131558958;

    public static int resIdO5 = 2131558959;

    public static int resIdP5 = 2131558960;

    public static int resIdQ5 = 2131558961;

    public static int resIdR5 = 2131558962;

    public static int resIdS5 = 2131558963;

    public static int resIdT5 = 2131558964;

    public static int resIdU5 = 2131558965;

    public static int resIdV5 = 2131558966;

    public static int resIdW5 = 2131558967;

    public static int resIdX5 = 2131558968;

    public static int resIdY5 = 2131558969;

    public static int resIdZ5 = 2131558970;

    /**
     * The lowercase 5 run is 26 consecutive values, 2131558919 to 2131558944: one above resIdZ4
     * and one below resIdA5, so in value these fields sit between the two capital runs.
     */
    public static int resIdLowerA5 = 2131558919;

    public static int resIdLowerB5 = 2131558920;

    public static int resIdLowerC5 = 2131558921;

    public static int resIdLowerD5 = 2131558922;

    public static int resIdLowerE5 = 2131558923;

    public static int resIdLowerF5 = 2131558924;

    public static int resIdLowerG5 = 2131558925;

    public static int resIdLowerH5 = 2131558926;

    public static int resIdLowerI5 = 2131558927;

    public static int resIdLowerJ5 = 2131558928;

    public static int resIdLowerK5 = 2131558929;

    public static int resIdLowerL5 = 2131558930;

    public static int resIdLowerM5 = 2131558931;

    public static int resIdLowerN5 = 2131558932;

    public static int resIdLowerO5 = 2131558933;

    public static int resIdLowerP5 = 2131558934;

    public static int resIdLowerQ5 = 2131558935;

    public static int resIdLowerR5 = 2131558936;

    public static int resIdLowerS5 = 2131558937;

    public static int resIdLowerT5 = 2131558938;

    public static int resIdLowerU5 = 2131558939;

    public static int resIdLowerV5 = 2131558940;

    public static int resIdLowerW5 = 2131558941;

    public static int resIdLowerX5 = 2131558942;

    public static int resIdLowerY5 = 2131558943;

    public static int resIdLowerZ5 = 2131558944;

    /**
     * The 6 run covers 2131558999 to 2131559027 and misses 2131559014 (between resIdO6 and
     * resIdP6) and 2131559020 to 2131559021 (between resIdT6 and resIdU6).
     */
    public static int resIdA6 = 2131558999;

    public static int resIdB6 = 2131559000;

    public static int resIdC6 = 2131559001;

    public static int resIdD6 = 2131559002;

    public static int resIdE6 = 2131559003;

    public static int resIdF6 = 2131559004;

    public static int resIdG6 = 2131559005;

    public static int resIdH6 = 2131559006;

    public static int resIdI6 = 2131559007;

    public static int resIdJ6 = 2131559008;

    public static int resIdK6 = 2131559009;

    public static int resIdL6 = 2131559010;

    public static int resIdM6 = 2131559011;

    public static int resIdN6 = 2131559012;

    public static int resIdO6 = 2131559013;

    public static int resIdP6 = 2131559015;

    public static int resIdQ6 = 2131559016;

    public static int resIdR6 = 2131559017;

    public static int resIdS6 = 2131559018;

    public static int resIdT6 = 2131559019;

    public static int resIdU6 = 2131559022;

    public static int resIdV6 = 2131559023;

    public static int resIdW6 = 2131559024;

    public static int resIdX6 = 2131559025;

    public static int resIdY6 = 2131559026;

    public static int resIdZ6 = 2131559027;

    /**
     * The lowercase 0 run covers 2131558500 to 2131558552 with many gaps, the widest from
     * resIdLowerG0 (2131558510) to resIdLowerH0 (2131558526). 2131558499, between resIdZ and this
     * run, is held by no field here.
     */
    public static int resIdLowerA0 = 2131558500;

    public static int resIdLowerB0 = 2131558504;

    public static int resIdLowerC0 = 2131558505;

    public static int resIdLowerD0 = 2131558507;

    public static int resIdLowerE0 = 2131558508;

    public static int resIdLowerF0 = 2131558509;

    public static int resIdLowerG0 = 2131558510;

    public static int resIdLowerH0 = 2131558526;

    public static int resIdLowerI0 = 2131558528;

    public static int resIdLowerJ0 = 2131558530;

    public static int resIdLowerK0 = 2131558531;

    public static int resIdLowerL0 = 2131558533;

    public static int resIdLowerM0 = 2131558534;

    public static int resIdLowerN0 = 2131558536;

    public static int resIdLowerO0 = 2131558537;

    public static int resIdLowerP0 = 2131558538;

    public static int resIdLowerQ0 = 2131558539;

    public static int resIdLowerR0 = 2131558541;

    public static int resIdLowerS0 = 2131558545;

    public static int resIdLowerT0 = 2131558546;

    public static int resIdLowerU0 = 2131558547;

    public static int resIdLowerV0 = 2131558548;

    public static int resIdLowerW0 = 2131558549;

    public static int resIdLowerX0 = 2131558550;

    public static int resIdLowerY0 = 2131558551;

    public static int resIdLowerZ0 = 2131558552;

    /**
     * The lowercase 1 run covers 2131558581 to 2131558607, one above resIdZ0, and skips only
     * 2131558597 between resIdLowerP1 and resIdLowerQ1.
     */
    public static int resIdLowerA1 = 2131558581;

    public static int resIdLowerB1 = 2131558582;

    public static int resIdLowerC1 = 2131558583;

    public static int resIdLowerD1 = 2131558584;

    public static int resIdLowerE1 = 2131558585;

    public static int resIdLowerF1 = 2131558586;

    public static int resIdLowerG1 = 2131558587;

    public static int resIdLowerH1 = 2131558588;

    public static int resIdLowerI1 = 2131558589;

    public static int resIdLowerJ1 = 2131558590;

    public static int resIdLowerK1 = 2131558591;

    public static int resIdLowerL1 = 2131558592;

    public static int resIdLowerM1 = 2131558593;

    public static int resIdLowerN1 = 2131558594;

    public static int resIdLowerO1 = 2131558595;

    public static int resIdLowerP1 = 2131558596;

    public static int resIdLowerQ1 = 2131558598;

    public static int resIdLowerR1 = 2131558599;

    public static int resIdLowerS1 = 2131558600;

    public static int resIdLowerT1 = 2131558601;

    public static int resIdLowerU1 = 2131558602;

    public static int resIdLowerV1 = 2131558603;

    public static int resIdLowerW1 = 2131558604;

    public static int resIdLowerX1 = 2131558605;

    public static int resIdLowerY1 = 2131558606;

    public static int resIdLowerZ1 = 2131558607;

    /**
     * The lowercase 2 run covers 2131558636 to 2131558662, one above resIdZ1, and skips only
     * 2131558655 between resIdLowerS2 and resIdLowerT2.
     */
    public static int resIdLowerA2 = 2131558636;

    public static int resIdLowerB2 = 2131558637;

    public static int resIdLowerC2 = 2131558638;

    public static int resIdLowerD2 = 2131558639;

    public static int resIdLowerE2 = 2131558640;

    public static int resIdLowerF2 = 2131558641;

    public static int resIdLowerG2 = 2131558642;

    public static int resIdLowerH2 = 2131558643;

    public static int resIdLowerI2 = 2131558644;

    public static int resIdLowerJ2 = 2131558645;

    public static int resIdLowerK2 = 2131558646;

    public static int resIdLowerL2 = 2131558647;

    public static int resIdLowerM2 = 2131558648;

    public static int resIdLowerN2 = 2131558649;

    public static int resIdLowerO2 = 2131558650;

    public static int resIdLowerP2 = 2131558651;

    public static int resIdLowerQ2 = 2131558652;

    public static int resIdLowerR2 = 2131558653;

    public static int resIdLowerS2 = 2131558654;

    public static int resIdLowerT2 = 2131558656;

    public static int resIdLowerU2 = 2131558657;

    public static int resIdLowerV2 = 2131558658;

    public static int resIdLowerW2 = 2131558659;

    public static int resIdLowerX2 = 2131558660;

    public static int resIdLowerY2 = 2131558661;

    public static int resIdLowerZ2 = 2131558662;

    /**
     * The run without a suffix holds the smallest values in the class, 2131558428 to 2131558458,
     * and ends one below resIdA. In value order the class therefore goes lowercase, capital,
     * lowercase 0, capital 0 and so on, ending with lowercase 7.
     */
    public static int resIdLowerA = 2131558428;

    public static int resIdLowerB = 2131558429;

    public static int resIdLowerC = 2131558430;

    public static int resIdLowerD = 2131558431;

    public static int resIdLowerE = 2131558432;

    public static int resIdLowerF = 2131558435;

    public static int resIdLowerG = 2131558436;

    public static int resIdLowerH = 2131558437;

    public static int resIdLowerI = 2131558438;

    public static int resIdLowerJ = 2131558439;

    public static int resIdLowerK = 2131558440;

    public static int resIdLowerL = 2131558442;

    public static int resIdLowerM = 2131558443;

    public static int resIdLowerN = 2131558444;

    public static int resIdLowerO = 2131558445;

    public static int resIdLowerP = 2131558446;

    public static int resIdLowerQ = 2131558447;

    public static int resIdLowerR = 2131558448;

    public static int resIdLowerS = 2131558449;

    public static int resIdLowerT = 2131558450;

    public static int resIdLowerU = 2131558451;

    public static int resIdLowerV = 2131558452;

    public static int resIdLowerW = 2131558453;

    public static int resIdLowerX = 2131558456;

    public static int resIdLowerY = 2131558457;

    public static int resIdLowerZ = 2131558458;

    /**
     * The lowercase 6 run covers 2131558971 to 2131558998, one above resIdZ5 and one below
     * resIdA6. It skips 2131558981 and 2131558982 after resIdLowerJ6.
     */
    public static int resIdLowerA6 = 2131558971;

    public static int resIdLowerB6 = 2131558972;

    public static int resIdLowerC6 = 2131558973;

    public static int resIdLowerD6 = 2131558974;

    public static int resIdLowerE6 = 2131558975;

    public static int resIdLowerF6 = 2131558976;

    public static int resIdLowerG6 = 2131558977;

    public static int resIdLowerH6 = 2131558978;

    public static int resIdLowerI6 = 2131558979;

    public static int resIdLowerJ6 = 2131558980;

    public static int resIdLowerK6 = 2131558983;

    public static int resIdLowerL6 = 2131558984;

    public static int resIdLowerM6 = 2131558985;

    public static int resIdLowerN6 = 2131558986;

    public static int resIdLowerO6 = 2131558987;

    public static int resIdLowerP6 = 2131558988;

    public static int resIdLowerQ6 = 2131558989;

    public static int resIdLowerR6 = 2131558990;

    public static int resIdLowerS6 = 2131558991;

    public static int resIdLowerT6 = 2131558992;

    public static int resIdLowerU6 = 2131558993;

    public static int resIdLowerV6 = 2131558994;

    public static int resIdLowerW6 = 2131558995;

    public static int resIdLowerX6 = 2131558996;

    public static int resIdLowerY6 = 2131558997;

    public static int resIdLowerZ6 = 2131558998;

    /**
     * The lowercase 7 run stops at resIdLowerY7, 25 fields with no Z. It spans 2131559028 to
     * 2131559073, the largest values here, with gaps such as resIdLowerF7 (2131559039) to
     * resIdLowerG7 (2131559048).
     */
    public static int resIdLowerA7 = 2131559028;

    public static int resIdLowerB7 = 2131559031;

    public static int resIdLowerC7 = 2131559032;

    public static int resIdLowerD7 = 2131559033;

    public static int resIdLowerE7 = 2131559034;

    public static int resIdLowerF7 = 2131559039;

    public static int resIdLowerG7 = 2131559048;

    public static int resIdLowerH7 = 2131559049;

    public static int resIdLowerI7 = 2131559050;

    public static int resIdLowerJ7 = 2131559051;

    public static int resIdLowerK7 = 2131559052;

    public static int resIdLowerL7 = 2131559053;

    public static int resIdLowerM7 = 2131559054;

    public static int resIdLowerN7 = 2131559055;

    public static int resIdLowerO7 = 2131559056;

    public static int resIdLowerP7 = 2131559057;

    public static int resIdLowerQ7 = 2131559059;

    public static int resIdLowerR7 = 2131559061;

    public static int resIdLowerS7 = 2131559062;

    public static int resIdLowerT7 = 2131559064;

    public static int resIdLowerU7 = 2131559065;

    public static int resIdLowerV7 = 2131559067;

    public static int resIdLowerW7 = 2131559071;

    public static int resIdLowerX7 = 2131559072;

    public static int resIdLowerY7 = 2131559073;

    // Layouts the binding classes inflate by name.
    public static int title_subtitle = R.layout.title_subtitle;
    /**
     * From here on, each field copies an entry of this package's R class when ResourceIdsPrimary
     * initializes. Reassigning one of these fields later changes only that copy, never R itself.
     */
    public static int recyclerList = R.layout.recycler_list;
    /**
     * The other global search layouts, row_global_search_suggestion and the global_search_result
     * pair, are copied further down under other names.
     */
    public static int fragmentGlobalSearchSeeAll = R.layout.fragment_global_search_see_all;
    /**
     * The field name drops the activity_ prefix of the layout it copies.
     */
    public static int addWorkNotes = R.layout.activity_add_work_notes;
    /**
     * radio_option, here, and radio_option_item, on the next line, are two different layouts
     * despite the similar names; radioListItem below copies a third, radio_list_item.
     */
    public static int layoutRadioOption = R.layout.radio_option;
    public static int radio_option_item = R.layout.radio_option_item;
    /**
     * theme_settings and theme_traversal, three lines down, are separate layouts.
     */
    public static int theme_settings = R.layout.theme_settings;
    // The office map settings (MapsSettingsFragment).
    public static int settings = R.layout.fragment_maps_settings;
    /**
     * A separate layout from fragment_param_input_signature, which layoutImageParameter copies.
     */
    public static int signature_layout = R.layout.signature_layout;
    public static int dialog_time_picker = R.layout.dialog_time_picker;
    /**
     * Written like a constant but, like every field here, not final, so it can be reassigned.
     */
    public static int PARAM_ITEM = R.layout.param_item;
    public static int theme_traversal = R.layout.theme_traversal;
    public static int settings_language = R.layout.settings_language;
    public static int rest_call_item = R.layout.rest_call_item;
    public static int agreement_fragment = R.layout.agreement_fragment;
    public static int labelledValueLayout = R.layout.labelled_value;
    /**
     * Copies item_header, a different layout from the header entry that the header field copies
     * further down.
     */
    public static int ITEM_HEADER = R.layout.item_header;
    public static int layoutIconRow = R.layout.icon_row;
    public static int button_row = R.layout.button_row;
    /**
     * toolbar_simple and layoutToolbarSimple copy the same entry, so both start with equal values.
     */
    public static int toolbar_simple = R.layout.toolbar_simple;
    public static int parameter_template = R.layout.fragment_parameter_template;
    /**
     * Named for an image parameter but copies fragment_param_input_signature.
     */
    public static int layoutImageParameter = R.layout.fragment_param_input_signature;
    public static int table_base = R.layout.table_base;
    public static int folderItemLayout = R.layout.item_folder;
    public static int fragment_sources_bottom_sheet = R.layout.fragment_sources_bottom_sheet;
    public static int carousel_item = R.layout.carousel_item;
    /**
     * The field named item_suggestion copies row_global_search_suggestion.
     */
    public static int item_suggestion = R.layout.row_global_search_suggestion;
    public static int item_header_failed_upload = R.layout.item_header_failed_upload;
    public static int map_card_item = R.layout.map_card_item;
    /**
     * The carousel reservation row and the selected-point row on the next line are separate
     * layouts.
     */
    public static int item_indoor_map_carousel_reservation = R.layout.item_indoor_map_carousel_reservation;
    public static int item_indoor_map_reservation_selected_poi = R.layout.item_indoor_map_reservation_selected_poi;
    /**
     * The header and entry rows of the map attribution list are two layouts.
     */
    public static int item_map_attribution_header = R.layout.item_map_attribution_header;
    public static int item_map_attribution = R.layout.item_map_attribution;
    /**
     * A string id sitting among layout fields, so it belongs with string lookups, not with the
     * layout ids around it.
     */
    public static int restricted = R.string.restricted;

    /**
     * rating_cell, boolean_cell, image_cell and text_cell reverse the names of cell_rating,
     * cell_boolean, cell_image and cell_text, while pdf_media copies cell_media_pdf.
     */
    public static int rating_cell = R.layout.cell_rating;
    public static int boolean_cell = R.layout.cell_boolean;
    public static int image_cell = R.layout.cell_image;
    public static int pdf_media = R.layout.cell_media_pdf;
    public static int text_cell = R.layout.cell_text;
    public static int sessionNotificationItem = R.layout.session_notification_item;
    /**
     * The section layout is also copied into inputSection further down, so the two fields start
     * equal.
     */
    public static int section = R.layout.section;
    // The loading placeholder of an item section (ShimmerViewHolder, CardGroupBinding2).
    public static int sectionShimmer = R.layout.shimmer_section;
    public static int itemText = R.layout.item_text;
    public static int score_card = R.layout.score_card;
    public static int alp_card = R.layout.alp_card;
    // An item section's item: in a row or compact, and in a list (SectionItemAdapter).
    public static int alp_item = R.layout.alp_item;
    public static int alp_item_vertical = R.layout.alp_item_vertical;
    // The activity stream screen (ActivityStreamFragment, BaseActivityStreamItemBinding).
    public static int base_activity_stream_item = R.layout.base_activity_stream_item;
    public static int item_more_actions = R.layout.item_more_actions;
    public static int item_environment = R.layout.item_environment;
    /**
     * The field says add_environment while the layout is item_environment_add.
     */
    public static int item_add_environment = R.layout.item_environment_add;
    // The instance list's sections (EnvironmentsAdapter): owned rows are the predefined ones, shared rows
    // the added ones (DataBinderMapperImpl's item_environment_predefined and item_environment_custom).
    public static int owned_environment_item = R.layout.item_environment_predefined;
    public static int shared_environment_item = R.layout.item_environment_custom;
    public static int environment_header_item = R.layout.environment_header_item;
    // The add-instance form (EnvironmentFormFragment; DataBinderMapperImpl's fragment_environment_add).
    public static int environment_form = R.layout.fragment_environment_add;
    // Layouts that DownloadFileBinding, FragmentDocumentBinding and ListLayoutBinding inflate.
    public static int downloadFile = R.layout.download_file;
    public static int fragmentDocument = R.layout.fragment_document;
    public static int list_layout = R.layout.list_layout;

    /**
     * Six navigation item variants follow, each a separate item_alp_navigation_ layout.
     * cardItemVerticalLayout copies the image_vertical one and verticalNavigationLayout the
     * icon_vertical one.
     */
    public static int basicNavigationLayout = R.layout.item_alp_navigation_basic;
    public static int iconTilesLayout = R.layout.item_alp_navigation_icon_tiles;
    public static int verticalNavigationLayout = R.layout.item_alp_navigation_icon_vertical;
    public static int iconDetailLayout = R.layout.item_alp_navigation_icon_detail;
    public static int imageItemLayout = R.layout.item_alp_navigation_image;
    public static int cardItemVerticalLayout = R.layout.item_alp_navigation_image_vertical;
    public static int banner_message_view = R.layout.banner_message_view;
    // The rows of the single-select reference lists.
    public static int radioListItem = R.layout.radio_list_item;
    /**
     * These four cell fields keep the reversed naming of the cell fields above: checklist_cell
     * copies cell_checklist, and html_media_cell copies cell_media_html.
     */
    public static int checklist_cell = R.layout.cell_checklist;
    public static int location_cell = R.layout.cell_location;
    public static int workflow_cell = R.layout.cell_workflow;
    public static int html_media_cell = R.layout.cell_media_html;
    // The activity stream's rows (ActivityStreamAdapter), the discussion card they include and the participant headers.
    public static int noteLayout = R.layout.row_activity_stream_activity_note;
    public static int textMessageLayout = R.layout.row_activity_stream_collab_chat_text_message;
    /**
     * richMessageLayout copies the multi-attachment chat row.
     */
    public static int richMessageLayout = R.layout.row_activity_stream_collab_chat_multi_attachment;
    public static int discussionLayout = R.layout.row_activity_stream_collab_chat_discussion;
    public static int row_open_discussion_collab_card = R.layout.row_open_discussion_collab_card;
    /**
     * Copies row_activity_stream_activity_hidden, which, unlike the three attachment rows below,
     * has no attachment in its name.
     */
    public static int hiddenAttachmentLayout = R.layout.row_activity_stream_activity_hidden;
    public static int imageLayout = R.layout.row_activity_stream_activity_attachment_image;
    /**
     * The image and video attachment rows are separate layouts from the generic attachment row on
     * the next line.
     */
    public static int videoLayout = R.layout.row_activity_stream_activity_attachment_video;
    public static int otherAttachmentLayout = R.layout.row_activity_stream_activity_attachment;
    public static int fieldChangeLayout = R.layout.row_activity_stream_activity_field_changes;
    /**
     * The default field-change row; its large counterpart on the next line copies
     * row_field_change_accessibility.
     */
    public static int fieldChangeDefaultLayout = R.layout.row_field_change;
    public static int fieldChangeLargeLayout = R.layout.row_field_change_accessibility;
    public static int layout_participant = R.layout.layout_participant;
    /**
     * The accessibility participant header is a separate layout from layout_participant.
     */
    public static int layout_participant_accessibility = R.layout.layout_participant_accessibility;
    /**
     * A separate layout from download_file, which downloadFile copies.
     */
    public static int view_download_file = R.layout.view_download_file;
    public static int view_video_preview = R.layout.view_video_preview;
    // The bottom sheets that list buttons (ActionButtonDialog, BottomSheetMenuDialog) and their rows.
    public static int actionButtonSheet = R.layout.sort_dialog;
    /**
     * Named for a bottom sheet menu but copies action_button, the same entry as actionButtonItem;
     * actionButtonSheet on the line above copies sort_dialog.
     */
    public static int item_bottom_sheet_menu = R.layout.action_button;
    // The header row of a document's cells (DocumentCellsAdapter).
    public static int header = R.layout.header;
    // One step of a workflow cell (WorkflowCellViewHolder, GuidelineIconBinding).
    public static int guidelineIconLayout = R.layout.guideline_icon;
    // The chart legend's rows: basic, dashed (accessible patterns) and list (ChartLegendAdapter).
    public static int layoutBasicLegend = R.layout.basic_legend;
    public static int layoutDashedLegend = R.layout.dashed_legend;
    /**
     * Copies chart_legend, a separate layout from basic_legend and dashed_legend.
     */
    public static int layoutChartLegend = R.layout.chart_legend;
    // The line charts' marker (ChartMarkerView, LineChartTooltipView).
    public static int markerLayout = R.layout.chart_marker;
    // The latest score's marker (PaScoreChart).
    public static int chartMarkerView = R.layout.chart_marker;
    // The chart report screen (ChartFragment).
    public static int layoutChart = R.layout.chart_layout;
    // The photo source's bottom sheet (PhotoSourceDialog).
    public static int dialog_photo_source = R.layout.dialog_photo_source;
    /**
     * Copies point_marker, a different layout from chart_marker, which markerLayout and
     * chartMarkerView both copy.
     */
    public static int chartMarkerLayout = R.layout.point_marker;
    // A button of the action buttons sheet (ActionButtonAdapter).
    public static int actionButtonItem = R.layout.action_button;
    // The message shown when a permission was denied for good (global search's voice input).
    public static int permission_denied_message = R.string.permission_denied_message;
    // The holder of one segment's SGV view in a form screen (DocumentFragment, as SegmentedControlAdapter inflates it).
    public static int SEGMENT_CONTAINER_LAYOUT = R.layout.segment_container_item_holder;
    // A form screen (DocumentFragment, DocumentScreenBinding).
    public static int DOCUMENT_SCREEN_LAYOUT = R.layout.document_screen;
    // The form screen's alert menu item, its icon and badge (DocumentFragment).
    public static int FAVORITE_ACTION_LAYOUT = R.layout.favorite_action_layout;
    // A trace's label and value row, included by row_network_metrics_history (TraceDrawerBinding).
    public static int debugDrawerTraceTitleLabelValueLayout = R.layout.debug_drawer_trace_title_label_value_layout;
    // A group of global search results (GlobalSearchResultsAdapter).
    public static int globalSearchResults = R.layout.global_search_result;
    /**
     * Result groups and their headers are two separate layouts.
     */
    public static int globalSearchResultHeader = R.layout.global_search_result_header;
    // The actions bottom sheet and its buttons (ActionsBottomSheetFragment).
    public static int actionsBottomSheet = R.layout.actions_bottom_sheet;
    /**
     * actions_sheet_button is a different layout from action_button, despite the near names
     * actionButton and actionButtonItem.
     */
    public static int actionButton = R.layout.actions_sheet_button;
    // A footer button of the list, item sections and cells screens (FooterController).
    public static int footer_button = R.layout.footer_button;
    // An outbox row (OutboxAdapter): FooterCardBinding's row_outbox_action.
    public static int outbox_item = R.layout.row_outbox_action;
    // The parameter form's section rows (SectionListAdapter's view types): a section's inputs.
    public static int inputSection = R.layout.section;
    // A barcode section among several, shown as one row (SectionParameterBinding).
    public static int barcodeFieldSection = R.layout.item_parameter_barcode_group_modal_opener;
    // A photo search's label chips (LabelChipFragment, LabelsBinding).
    public static int labels_fragment = R.layout.labels_fragment;
    // A barcode section alone: the multi-scan screen (BarcodeScanBinding2) with its toolbar and bottom sheet.
    public static int barcodeScanSection = R.layout.item_parameter_barcode_multi_scan;
    /**
     * Same entry as toolbar_simple above.
     */
    public static int layoutToolbarSimple = R.layout.toolbar_simple;
    public static int layoutBarcodeMultiBottomSheet = R.layout.parameter_barcode_multi_bottom_sheet;
    // The location tracking settings screen (GeolocationSettingsActivity).
    public static int geolocationSettings = R.layout.activity_geolocation_settings;
    // The push notification redirection screen (PushNotificationLaunchRedirectionActivity).
    public static int pushRedirectLayout = R.layout.push_redirect;
    // The filter list's cells (FilterCellAdapter's view types).
    public static int textFilter = R.layout.row_text_filter;
    public static int sliderFilter = R.layout.row_slider_filter;
    public static int dateFilter = R.layout.row_date_filter;
    public static int boxFilter = R.layout.row_box_filter;
    public static int listFilter = R.layout.row_list_filter;
    public static int durationFilter = R.layout.row_duration_filter;
    public static int booleanFilter = R.layout.row_boolean_filter;
    /**
     * sortingFilter copies row_sort_filter and fallbackFilter row_cell_filter; the other filter
     * fields match their layout names.
     */
    public static int sortingFilter = R.layout.row_sort_filter;
    public static int fallbackFilter = R.layout.row_cell_filter;
    // The filter screen's categories (CategoryAdapter).
    public static int categoryItem = R.layout.row_category_item;
    // The redirections screen and its rows (RedirectionsFragment).
    public static int fragment_redirections = R.layout.fragment_redirection_list;
    /**
     * The field says item_ while the layout is row_redirection_list.
     */
    public static int item_redirection = R.layout.row_redirection_list;
    // An attachment cell's image, video and file rows (AttachmentAdapter) and the image media cell.
    public static int attachment_image_cell_view = R.layout.attachment_item_image;
    public static int attachment_video_cell_view = R.layout.attachment_item_video;
    public static int attachment_cell_view = R.layout.attachment_item_file;
    /**
     * Copies cell_attachment, not one of the attachment_item_ layouts the three fields above copy.
     */
    public static int attachment_cell = R.layout.cell_attachment;
    /**
     * file_media copies cell_media_image, not a file layout; video_media follows with
     * cell_media_video.
     */
    public static int file_media = R.layout.cell_media_image;
    public static int video_media = R.layout.cell_media_video;
    // A barcode input's row, included by the single-scan screens (BarcodeItemBinding).
    public static int parameter_barcode_item = R.layout.parameter_barcode_item;
    // The single barcode scan screen (BarcodeScanBinding).
    public static int fragment_parameter_barcode_single_scan = R.layout.fragment_parameter_barcode_single_scan;
    // A row of the multi-select reference lists and of their selected items (CheckBoxItemBaseBinding).
    public static int reference_list_item = R.layout.parameter_multi_select_reference_list_item;
    /**
     * Same entry as reference_list_item on the line above, so the two fields start equal.
     */
    public static int checkBoxListItem = R.layout.parameter_multi_select_reference_list_item;
    // The reference list screen (ListScreenBinding, ReferenceListFragment).
    public static int list_screen = R.layout.fragment_parameter_reference_list_modal;
    // The single-scan barcode input's two states: the constraints QrScannerBinder animates it to when its manual
    // entry shows and when it hides (OfflineBannerBaseBinding's row and BarcodeScreenBinding's).
    public static int offline_banner_base_show_manual = R.layout.item_parameter_barcode_single_scan_expanded;
    /**
     * The hide state copies the plain single-scan layout and the show state its _expanded form.
     */
    public static int offline_banner_base_hide_manual = R.layout.item_parameter_barcode_single_scan;
    // The bar visualization's layout (BarChartBinding2, NowBarChartFragment).
    public static int bar_chart_card = R.layout.fragment_now_bar_chart;
    // The date filter's picker dialog (DatePickerBinding, MaterialDatePickerFragment).
    public static int layout_date_picker = R.layout.fragment_material_date_picker;
    // The line visualization's layout (ChartCardBaseBinding, NowLineChartFragment).
    public static int fragmentLineChart = R.layout.fragment_now_line_chart;
    // Card rows (CardItemBinding2) and the status card (StatusCardBinding).
    public static int card_item = R.layout.card_item;
    /**
     * Copies status_card, a separate layout from card_item on the previous line.
     */
    public static int statusCard = R.layout.status_card;
    // The browser screen (BrowserFragmentBinding).
    public static int BROWSER_FRAGMENT = R.layout.browser_fragment;
    // The favorites screen (FavoritesBinding).
    public static int FAVORITES_FRAGMENT = R.layout.fragment_favorites;
    // The reports screen and its tiles.
    public static int reportsFragmentLayout = R.layout.reports_fragment;
    public static int reportItemLayout = R.layout.report_item;
    /** The map list template's row (MapAdapter). */
    public static int mapItem = R.layout.map_item;
    // The calendar list.
    public static int fragment_calendar_list = R.layout.fragment_calendar_list;
    // The multi-entry review.
    public static int paramsMultiEntryReview = R.layout.params_multi_entry_review;
    // The debug drawer's transaction details.
    public static int debugDrawerTransactionDetail = R.layout.debug_drawer_transaction_detail;
    /**
     * These four are string ids read from R.string, not layouts, although they sit among the
     * layout fields.
     */
    public static int mobileTotalLegendId = R.string.transaction_details_mobile_total;
    public static int mobileDesc = R.string.transaction_details_mobile;
    public static int networkDesc = R.string.transaction_details_network;
    public static int serverDesc = R.string.transaction_details_server;
}
