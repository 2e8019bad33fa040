/*
 * Maps a fixed set of names to distinct int values through public static fields on a final class
 * that cannot be instantiated, so callers read each value directly as R$id.name. Down the listing
 * the values rise in step with the names sorted by character code, which puts uppercase letters
 * before underscore and underscore before lowercase letters. Because of that sort, a numeric
 * suffix in a name gives an even arithmetic step only while it stays one digit. The largest part
 * is seven weekday blocks of 135 values each: 120 container entries in a triangle of row and
 * column indexes, then 15 grid entries. There are no methods and no state beyond the fields
 * themselves.
 */
package com.mirato.schedule;

/**
 * Declared final so no subclass can add or hide members; every member is static, so the class is a
 * namespace only, and each lookup is a plain field read such as R$id.calendar.
 */
public final class R$id {
	/**
	 * Private and empty, so no outside code can create an instance; nothing in the class needs
	 * one, since every field is static.
	 */
	private R$id() {
	}

	/**
	 * Each field is public static but not final, so any code can assign a new number, and every
	 * later read sees it. Not being final also means the fields are not constant expressions, so
	 * they cannot serve as case labels in a Java switch; comparisons against them must use if/else
	 * or a lookup map. The values rise down the listing, but adjacent names need not differ by 1:
	 * add_container is 2131296341 while bottom_divider is 2131296411.
	 */
	public static int add_container = 2131296341;
	/**
	 * addr, addrAndTeacherContainer and addrContainer run 2131296342 to 2131296344 in that order,
	 * because 'A' sorts before 'C'. add_container precedes all three because '_' (code 95) sorts
	 * before 'r' (code 114).
	 */
	public static int addr = 2131296342;
	public static int addrAndTeacherContainer = 2131296343;
	public static int addrContainer = 2131296344;
	/**
	 * bottom_divider, bottom_line1 and bottom_line2 hold the consecutive values 2131296411,
	 * 2131296412 and 2131296413, so bottom_lineN equals bottom_divider plus N for N of 1 or 2.
	 */
	public static int bottom_divider = 2131296411;
	public static int bottom_line1 = 2131296412;
	public static int bottom_line2 = 2131296413;
	/**
	 * calendar and checkbox stand alone in the listing. calendar's 2131296432 and checkbox's
	 * 2131296449 are not neighbours, so no arithmetic ties either one to the bottom_ or class
	 * groups around it.
	 */
	public static int calendar = 2131296432;
	public static int checkbox = 2131296449;
	/**
	 * className (2131296459) precedes classNum (2131296460) because 'a' sorts before 'u'. The
	 * numbered classNum entries follow directly from 2131296461 onward.
	 */
	public static int className = 2131296459;
	public static int classNum = 2131296460;
	/**
	 * The 30 classNumN and classNumNText entries span 2131296461 to 2131296490 in string order,
	 * not numeric order. classNum1 is 2131296461, classNum10 is 2131296462, and classNum2 jumps to
	 * 2131296475. Computing classNum1 plus (N minus 1) therefore gives the wrong field for every N
	 * above 1. Code that needs the Nth entry must name the field or build its own table.
	 */
	public static int classNum1 = 2131296461;
	/**
	 * classNum10 sorts directly after classNum1 because comparing "classNum1" with "classNum10"
	 * stops at the end of the shorter string. The two differ by 1 (2131296461 and 2131296462).
	 */
	public static int classNum10 = 2131296462;
	/**
	 * Within each two-digit number, the plain entry and its Text entry are adjacent, because '0'
	 * through '9' sort before 'T'. classNum10 is 2131296462 and classNum10Text is 2131296463.
	 */
	public static int classNum10Text = 2131296463;
	public static int classNum11 = 2131296464;
	public static int classNum11Text = 2131296465;
	public static int classNum12 = 2131296466;
	public static int classNum12Text = 2131296467;
	public static int classNum13 = 2131296468;
	public static int classNum13Text = 2131296469;
	public static int classNum14 = 2131296470;
	public static int classNum14Text = 2131296471;
	public static int classNum15 = 2131296472;
	public static int classNum15Text = 2131296473;
	/**
	 * classNum1Text lands after classNum15Text because at the ninth character 'T' (code 84) sorts
	 * after '5' (code 53). So classNum1Text minus classNum1 is 13 (2131296474 minus 2131296461),
	 * while for N from 2 to 9 the Text entry is exactly one above the plain entry. For example,
	 * classNum2 is 2131296475 and classNum2Text is 2131296476.
	 */
	public static int classNum1Text = 2131296474;
	/**
	 * From classNum2 to classNum9 the pairs run in numeric order, two values per N. classNumN
	 * equals 2131296471 plus 2N: for N = 5 that gives 2131296481, which matches classNum5.
	 */
	public static int classNum2 = 2131296475;
	public static int classNum2Text = 2131296476;
	public static int classNum3 = 2131296477;
	public static int classNum3Text = 2131296478;
	public static int classNum4 = 2131296479;
	public static int classNum4Text = 2131296480;
	public static int classNum5 = 2131296481;
	public static int classNum5Text = 2131296482;
	public static int classNum6 = 2131296483;
	public static int classNum6Text = 2131296484;
	public static int classNum7 = 2131296485;
	public static int classNum7Text = 2131296486;
	public static int classNum8 = 2131296487;
	public static int classNum8Text = 2131296488;
	public static int classNum9 = 2131296489;
	public static int classNum9Text = 2131296490;
	/**
	 * classTime (2131296491) is followed by 15 classTimeNText entries and no plain classTimeN
	 * entries, so this run is 15 long, not 30. The string sort puts the two-digit numbers 10 to 15
	 * first, at 2131296492 to 2131296497.
	 */
	public static int classTime = 2131296491;
	public static int classTime10Text = 2131296492;
	public static int classTime11Text = 2131296493;
	public static int classTime12Text = 2131296494;
	public static int classTime13Text = 2131296495;
	public static int classTime14Text = 2131296496;
	public static int classTime15Text = 2131296497;
	/**
	 * classTime1Text is 2131296498, seventh in its run after the six two-digit entries. From there
	 * classTimeNText equals 2131296497 plus N for N from 1 to 9. For example, classTime9Text is
	 * 2131296506.
	 */
	public static int classTime1Text = 2131296498;
	public static int classTime2Text = 2131296499;
	public static int classTime3Text = 2131296500;
	public static int classTime4Text = 2131296501;
	public static int classTime5Text = 2131296502;
	public static int classTime6Text = 2131296503;
	public static int classTime7Text = 2131296504;
	public static int classTime8Text = 2131296505;
	public static int classTime9Text = 2131296506;
	/**
	 * class_content follows the classTime entries because '_' (95) sorts after 'T' (84), and
	 * classes follows class_content because 'e' (101) sorts after '_'. The three values are
	 * consecutive: 2131296507, 2131296508 and 2131296509.
	 */
	public static int class_content = 2131296507;
	public static int class_content_bg = 2131296508;
	public static int classes = 2131296509;
	/**
	 * container (2131296522) sorts before content (2131296523) because 'a' sorts before 'e'.
	 * content_has_data is 2131296525, two above content, so the group is not evenly spaced.
	 */
	public static int container = 2131296522;
	public static int content = 2131296523;
	public static int content_has_data = 2131296525;
	/**
	 * date and date1 to date7 are consecutive, from 2131296539 to 2131296546. With single-digit
	 * suffixes the string order matches numeric order, so dateN equals 2131296539 plus N. For
	 * example, date4 is 2131296543.
	 */
	public static int date = 2131296539;
	public static int date1 = 2131296540;
	public static int date2 = 2131296541;
	public static int date3 = 2131296542;
	public static int date4 = 2131296543;
	public static int date5 = 2131296544;
	public static int date6 = 2131296545;
	public static int date7 = 2131296546;
	/**
	 * day through days_suffix fill 2131296548 to 2131296557 without a break. Each day_X entry is
	 * followed by its day_X_point entry, for example day_income 2131296551 and day_income_point
	 * 2131296552. days follows day_left_point because '_' sorts before 's'.
	 */
	public static int day = 2131296548;
	public static int day_expenditure = 2131296549;
	public static int day_expenditure_point = 2131296550;
	public static int day_income = 2131296551;
	public static int day_income_point = 2131296552;
	public static int day_left = 2131296553;
	public static int day_left_point = 2131296554;
	public static int days = 2131296555;
	public static int days_second_line = 2131296556;
	public static int days_suffix = 2131296557;
	/**
	 * eyes (2131296605) and icon_eyes (2131296655) are separate entries far apart in value. No
	 * arithmetic links them.
	 */
	public static int eyes = 2131296605;
	/**
	 * flutter_fragment_container (2131296621) and folder_name (2131296622) are adjacent only
	 * because their names sort together.
	 */
	public static int flutter_fragment_container = 2131296621;
	public static int folder_name = 2131296622;
	/**
	 * go_to_record is 2131296629 and go_to_write is 2131296631, two apart rather than one.
	 */
	public static int go_to_record = 2131296629;
	public static int go_to_write = 2131296631;
	/**
	 * holiday1 to holiday7 are consecutive single-digit entries, so holidayN equals 2131296641
	 * plus N. For example, holiday7 is 2131296648.
	 */
	public static int holiday1 = 2131296642;
	public static int holiday2 = 2131296643;
	public static int holiday3 = 2131296644;
	public static int holiday4 = 2131296645;
	public static int holiday5 = 2131296646;
	public static int holiday6 = 2131296647;
	public static int holiday7 = 2131296648;
	/**
	 * ic_top, icon and icon_eyes are consecutive at 2131296653, 2131296654 and 2131296655. ic_top
	 * comes first because '_' sorts before 'o'.
	 */
	public static int ic_top = 2131296653;
	public static int icon = 2131296654;
	public static int icon_eyes = 2131296655;
	/**
	 * isCheckingContainer (2131296676) and item_container (2131296678) differ by 2. 'C' sorts
	 * before '_', which sorts before 't'.
	 */
	public static int isCheckingContainer = 2131296676;
	public static int item_container = 2131296678;
	/**
	 * latestTv sorts before latest_weight_desc because uppercase 'T' (84) sorts before '_' (95).
	 * The three entries run 2131296702 to 2131296704, with desc immediately before point.
	 */
	public static int latestTv = 2131296702;
	public static int latest_weight_desc = 2131296703;
	public static int latest_weight_point = 2131296704;
	/**
	 * line_through (2131296714) and list (2131296716) differ by 2, and '_' sorts before 's'.
	 */
	public static int line_through = 2131296714;
	public static int list = 2131296716;
	/**
	 * lunar1 to lunar7 form another consecutive single-digit run: lunarN equals 2131296722 plus N.
	 * For example, lunar1 is 2131296723 and lunar7 is 2131296729, the same seven-entry shape as
	 * the date and holiday runs.
	 */
	public static int lunar1 = 2131296723;
	public static int lunar2 = 2131296724;
	public static int lunar3 = 2131296725;
	public static int lunar4 = 2131296726;
	public static int lunar5 = 2131296727;
	public static int lunar6 = 2131296728;
	public static int lunar7 = 2131296729;
	/**
	 * main_content (2131296730) directly follows lunar7 (2131296729), but the two are adjacent
	 * only because of the name sort.
	 */
	public static int main_content = 2131296730;
	/**
	 * The month_ entries interleave by name, not by meaning. decrease is 2131296761 and
	 * expenditure is 2131296762. income is 2131296765, one value after the expenditure pair, and
	 * increase is 2131296767 because "inco" sorts before "incr".
	 */
	public static int month_decrease = 2131296761;
	public static int month_expenditure = 2131296762;
	public static int month_expenditure_point = 2131296763;
	public static int month_income = 2131296765;
	public static int month_income_point = 2131296766;
	/**
	 * month_increase (2131296767) sits right after month_income_point (2131296766), not next to
	 * month_decrease (2131296761).
	 */
	public static int month_increase = 2131296767;
	public static int month_left = 2131296768;
	public static int month_left_point = 2131296769;
	/**
	 * month_title and month_title_container are consecutive at 2131296774 and 2131296775, five
	 * values above month_left_point (2131296769).
	 */
	public static int month_title = 2131296774;
	public static int month_title_container = 2131296775;
	/**
	 * name and name_container are consecutive at 2131296802 and 2131296803.
	 */
	public static int name = 2131296802;
	public static int name_container = 2131296803;
	/**
	 * need_vip and need_vip_bg are consecutive at 2131296811 and 2131296812. no_data_hint follows
	 * at 2131296820.
	 */
	public static int need_vip = 2131296811;
	public static int need_vip_bg = 2131296812;
	public static int no_data_hint = 2131296820;
	/**
	 * point (2131296859) and progress (2131296869) are ten apart, so neither can be derived from
	 * the other.
	 */
	public static int point = 2131296859;
	public static int progress = 2131296869;
	/**
	 * Each quadrant k from 1 to 4 owns three consecutive values, in the order quadrant_k,
	 * quadrant_k_list and quadrant_k_no_data_hint. quadrant_k equals 2131296875 plus 3 times (k
	 * minus 1), the list entry adds 1 and the hint adds 2. For k = 3 that gives 2131296881,
	 * 2131296882 and 2131296883, matching the fields.
	 */
	public static int quadrant_1 = 2131296875;
	public static int quadrant_1_list = 2131296876;
	public static int quadrant_1_no_data_hint = 2131296877;
	/**
	 * Quadrant 2 starts at 2131296878, three above quadrant_1, which keeps the stride of 3.
	 */
	public static int quadrant_2 = 2131296878;
	public static int quadrant_2_list = 2131296879;
	public static int quadrant_2_no_data_hint = 2131296880;
	public static int quadrant_3 = 2131296881;
	public static int quadrant_3_list = 2131296882;
	public static int quadrant_3_no_data_hint = 2131296883;
	/**
	 * quadrant_4_no_data_hint (2131296886) is the last value of the quadrant run.
	 * refresh_container follows at 2131296897.
	 */
	public static int quadrant_4 = 2131296884;
	public static int quadrant_4_list = 2131296885;
	public static int quadrant_4_no_data_hint = 2131296886;
	/**
	 * refresh_container and refresh_time are consecutive at 2131296897 and 2131296898. root and
	 * root_container are consecutive at 2131296912 and 2131296913.
	 */
	public static int refresh_container = 2131296897;
	public static int refresh_time = 2131296898;
	public static int root = 2131296912;
	public static int root_container = 2131296913;
	/**
	 * schedule_content, schedule_content_bg and schedule_content_container run 2131296921 to
	 * 2131296923, and the schedules_container grid follows directly at 2131296924.
	 */
	public static int schedule_content = 2131296921;
	public static int schedule_content_bg = 2131296922;
	public static int schedule_content_container = 2131296923;
	/**
	 * schedules_container_r_c forms a triangle: row r runs from 1 to 7 and column c from 0 to 7
	 * minus r, so r plus c never exceeds 7. Rows hold 7, 6, 5, 4, 3, 2 and 1 entries, 28 values
	 * from 2131296924 to 2131296951. All indexes are one digit, so the order is row by row. The
	 * value is the row start plus c: (3,2) is 2131296937 plus 2, which is 2131296939.
	 */
	public static int schedules_container_1_0 = 2131296924;
	public static int schedules_container_1_1 = 2131296925;
	public static int schedules_container_1_2 = 2131296926;
	public static int schedules_container_1_3 = 2131296927;
	public static int schedules_container_1_4 = 2131296928;
	public static int schedules_container_1_5 = 2131296929;
	public static int schedules_container_1_6 = 2131296930;
	/**
	 * Row 2 starts at 2131296931, seven above row 1's start, because row 1 held c from 0 to 6.
	 */
	public static int schedules_container_2_0 = 2131296931;
	public static int schedules_container_2_1 = 2131296932;
	public static int schedules_container_2_2 = 2131296933;
	public static int schedules_container_2_3 = 2131296934;
	public static int schedules_container_2_4 = 2131296935;
	public static int schedules_container_2_5 = 2131296936;
	/**
	 * Row 3 starts at 2131296937, six above row 2, because row 2 held c from 0 to 5.
	 */
	public static int schedules_container_3_0 = 2131296937;
	public static int schedules_container_3_1 = 2131296938;
	public static int schedules_container_3_2 = 2131296939;
	public static int schedules_container_3_3 = 2131296940;
	public static int schedules_container_3_4 = 2131296941;
	/**
	 * Row 4 starts at 2131296942, five above row 3. Its columns stop at 3, since 4 plus 3 is 7.
	 */
	public static int schedules_container_4_0 = 2131296942;
	public static int schedules_container_4_1 = 2131296943;
	public static int schedules_container_4_2 = 2131296944;
	public static int schedules_container_4_3 = 2131296945;
	/**
	 * Row 5 starts at 2131296946 and holds c from 0 to 2.
	 */
	public static int schedules_container_5_0 = 2131296946;
	public static int schedules_container_5_1 = 2131296947;
	public static int schedules_container_5_2 = 2131296948;
	/**
	 * Row 6 starts at 2131296949 and holds c of 0 and 1.
	 */
	public static int schedules_container_6_0 = 2131296949;
	public static int schedules_container_6_1 = 2131296950;
	/**
	 * Row 7 holds a single entry with c equal to 0, the last value of the triangle.
	 */
	public static int schedules_container_7_0 = 2131296951;
	/**
	 * selected_bg (2131296973), sort_by (2131296995) and sub_content (2131297021) are standalone
	 * entries, so they have no neighbours to step from.
	 */
	public static int selected_bg = 2131296973;
	public static int sort_by = 2131296995;
	public static int sub_content = 2131297021;
	/**
	 * target_weight_desc and target_weight_point run 2131297042 and 2131297043, the same
	 * desc-then-point order as the latest_weight pair. teacher and teacherContainer follow at
	 * 2131297044 and 2131297045.
	 */
	public static int target_weight_desc = 2131297042;
	public static int target_weight_point = 2131297043;
	public static int teacher = 2131297044;
	public static int teacherContainer = 2131297045;
	/**
	 * time, time_flag, title and title2 are consecutive from 2131297069 to 2131297072. time_flag
	 * comes before title because 'm' sorts before 't'.
	 */
	public static int time = 2131297069;
	public static int time_flag = 2131297070;
	public static int title = 2131297071;
	public static int title2 = 2131297072;
	public static int today_recorded = 2131297078;
	public static int todo_4_quadrant = 2131297079;
	public static int top_line = 2131297084;
	/**
	 * week_days (2131297144) comes directly before week_name_1 to week_name_7, so week_name_N
	 * equals 2131297144 plus N. For example, week_name_7 is 2131297151.
	 */
	public static int week_days = 2131297144;
	public static int week_name_1 = 2131297145;
	public static int week_name_2 = 2131297146;
	public static int week_name_3 = 2131297147;
	public static int week_name_4 = 2131297148;
	public static int week_name_5 = 2131297149;
	public static int week_name_6 = 2131297150;
	public static int week_name_7 = 2131297151;
	/**
	 * Each weekdayD_container_r_c forms a triangle with row r from 1 to 15 and column c from 1 to
	 * 16 minus r. Row 1 holds 15 entries, row 15 holds one, and there are 120 per day. The string
	 * sort places rows 10 to 15 (6+5+4+3+2+1 = 21 entries) first, from 2131297152 to 2131297172.
	 * Within a row, c of 10 and above sorts between 1 and 2.
	 */
	public static int weekday1_container_10_1 = 2131297152;
	public static int weekday1_container_10_2 = 2131297153;
	public static int weekday1_container_10_3 = 2131297154;
	public static int weekday1_container_10_4 = 2131297155;
	public static int weekday1_container_10_5 = 2131297156;
	public static int weekday1_container_10_6 = 2131297157;
	/**
	 * Row 11 runs c from 1 to 5, so it holds five entries, from 2131297158 to 2131297162, since 11
	 * plus 5 is 16.
	 */
	public static int weekday1_container_11_1 = 2131297158;
	public static int weekday1_container_11_2 = 2131297159;
	public static int weekday1_container_11_3 = 2131297160;
	public static int weekday1_container_11_4 = 2131297161;
	public static int weekday1_container_11_5 = 2131297162;
	public static int weekday1_container_12_1 = 2131297163;
	public static int weekday1_container_12_2 = 2131297164;
	public static int weekday1_container_12_3 = 2131297165;
	public static int weekday1_container_12_4 = 2131297166;
	/**
	 * Rows 13 to 15 hold three, two and one entries, so weekday1_container_15_1 is 2131297172, the
	 * last of the two-digit rows.
	 */
	public static int weekday1_container_13_1 = 2131297167;
	public static int weekday1_container_13_2 = 2131297168;
	public static int weekday1_container_13_3 = 2131297169;
	public static int weekday1_container_14_1 = 2131297170;
	public static int weekday1_container_14_2 = 2131297171;
	public static int weekday1_container_15_1 = 2131297172;
	/**
	 * weekday1_container_1_1 is 2131297173, 21 above the block start because the two-digit rows
	 * come first. Its neighbour weekday1_container_1_10 is 2131297174, while 1_2 is 2131297180.
	 * Any code that derives a container value by adding offsets to 1_1 must follow this string
	 * order, not the numeric one.
	 */
	public static int weekday1_container_1_1 = 2131297173;
	public static int weekday1_container_1_10 = 2131297174;
	public static int weekday1_container_1_11 = 2131297175;
	public static int weekday1_container_1_12 = 2131297176;
	public static int weekday1_container_1_13 = 2131297177;
	public static int weekday1_container_1_14 = 2131297178;
	public static int weekday1_container_1_15 = 2131297179;
	/**
	 * After 1_10 to 1_15, row 1 resumes at c = 2, so the row-1 entries for c from 2 to 9 hold
	 * 2131297180 to 2131297187.
	 */
	public static int weekday1_container_1_2 = 2131297180;
	public static int weekday1_container_1_3 = 2131297181;
	public static int weekday1_container_1_4 = 2131297182;
	public static int weekday1_container_1_5 = 2131297183;
	public static int weekday1_container_1_6 = 2131297184;
	public static int weekday1_container_1_7 = 2131297185;
	public static int weekday1_container_1_8 = 2131297186;
	public static int weekday1_container_1_9 = 2131297187;
	/**
	 * Row 2 starts at 2131297188, 15 above row 1's start, and holds 14 entries; its c = 2 entry is
	 * 2131297194, after 2_10 to 2_14.
	 */
	public static int weekday1_container_2_1 = 2131297188;
	public static int weekday1_container_2_10 = 2131297189;
	public static int weekday1_container_2_11 = 2131297190;
	public static int weekday1_container_2_12 = 2131297191;
	public static int weekday1_container_2_13 = 2131297192;
	public static int weekday1_container_2_14 = 2131297193;
	public static int weekday1_container_2_2 = 2131297194;
	public static int weekday1_container_2_3 = 2131297195;
	public static int weekday1_container_2_4 = 2131297196;
	public static int weekday1_container_2_5 = 2131297197;
	public static int weekday1_container_2_6 = 2131297198;
	public static int weekday1_container_2_7 = 2131297199;
	public static int weekday1_container_2_8 = 2131297200;
	public static int weekday1_container_2_9 = 2131297201;
	/**
	 * Row 3 starts at 2131297202 and holds 13 entries; each later row starts one entry fewer after
	 * the previous row, so row 4 starts 13 later at 2131297215.
	 */
	public static int weekday1_container_3_1 = 2131297202;
	public static int weekday1_container_3_10 = 2131297203;
	public static int weekday1_container_3_11 = 2131297204;
	public static int weekday1_container_3_12 = 2131297205;
	public static int weekday1_container_3_13 = 2131297206;
	public static int weekday1_container_3_2 = 2131297207;
	public static int weekday1_container_3_3 = 2131297208;
	public static int weekday1_container_3_4 = 2131297209;
	public static int weekday1_container_3_5 = 2131297210;
	public static int weekday1_container_3_6 = 2131297211;
	public static int weekday1_container_3_7 = 2131297212;
	public static int weekday1_container_3_8 = 2131297213;
	public static int weekday1_container_3_9 = 2131297214;
	public static int weekday1_container_4_1 = 2131297215;
	public static int weekday1_container_4_10 = 2131297216;
	public static int weekday1_container_4_11 = 2131297217;
	public static int weekday1_container_4_12 = 2131297218;
	public static int weekday1_container_4_2 = 2131297219;
	public static int weekday1_container_4_3 = 2131297220;
	public static int weekday1_container_4_4 = 2131297221;
	public static int weekday1_container_4_5 = 2131297222;
	public static int weekday1_container_4_6 = 2131297223;
	public static int weekday1_container_4_7 = 2131297224;
	public static int weekday1_container_4_8 = 2131297225;
	public static int weekday1_container_4_9 = 2131297226;
	/**
	 * Row 5 starts at 2131297227 with 11 entries; row 6 follows 11 later at 2131297238.
	 */
	public static int weekday1_container_5_1 = 2131297227;
	public static int weekday1_container_5_10 = 2131297228;
	public static int weekday1_container_5_11 = 2131297229;
	public static int weekday1_container_5_2 = 2131297230;
	public static int weekday1_container_5_3 = 2131297231;
	public static int weekday1_container_5_4 = 2131297232;
	public static int weekday1_container_5_5 = 2131297233;
	public static int weekday1_container_5_6 = 2131297234;
	public static int weekday1_container_5_7 = 2131297235;
	public static int weekday1_container_5_8 = 2131297236;
	public static int weekday1_container_5_9 = 2131297237;
	public static int weekday1_container_6_1 = 2131297238;
	public static int weekday1_container_6_10 = 2131297239;
	public static int weekday1_container_6_2 = 2131297240;
	public static int weekday1_container_6_3 = 2131297241;
	public static int weekday1_container_6_4 = 2131297242;
	public static int weekday1_container_6_5 = 2131297243;
	public static int weekday1_container_6_6 = 2131297244;
	public static int weekday1_container_6_7 = 2131297245;
	public static int weekday1_container_6_8 = 2131297246;
	public static int weekday1_container_6_9 = 2131297247;
	/**
	 * Row 7 holds 9 entries, all single-digit columns, so from here to row 9 the string order
	 * equals numeric order within each row.
	 */
	public static int weekday1_container_7_1 = 2131297248;
	public static int weekday1_container_7_2 = 2131297249;
	public static int weekday1_container_7_3 = 2131297250;
	public static int weekday1_container_7_4 = 2131297251;
	public static int weekday1_container_7_5 = 2131297252;
	public static int weekday1_container_7_6 = 2131297253;
	public static int weekday1_container_7_7 = 2131297254;
	public static int weekday1_container_7_8 = 2131297255;
	public static int weekday1_container_7_9 = 2131297256;
	/**
	 * Row 8 runs c from 1 to 8, since 8 plus 8 is 16, from 2131297257 to 2131297264.
	 */
	public static int weekday1_container_8_1 = 2131297257;
	public static int weekday1_container_8_2 = 2131297258;
	public static int weekday1_container_8_3 = 2131297259;
	public static int weekday1_container_8_4 = 2131297260;
	public static int weekday1_container_8_5 = 2131297261;
	public static int weekday1_container_8_6 = 2131297262;
	public static int weekday1_container_8_7 = 2131297263;
	public static int weekday1_container_8_8 = 2131297264;
	/**
	 * Row 9 runs c from 1 to 7 and ends the container triangle at 2131297271, the 120th value
	 * after 2131297152.
	 */
	public static int weekday1_container_9_1 = 2131297265;
	public static int weekday1_container_9_2 = 2131297266;
	public static int weekday1_container_9_3 = 2131297267;
	public static int weekday1_container_9_4 = 2131297268;
	public static int weekday1_container_9_5 = 2131297269;
	public static int weekday1_container_9_6 = 2131297270;
	public static int weekday1_container_9_7 = 2131297271;
	/**
	 * The 15 weekday1_gridN entries follow the containers, from 2131297272 to 2131297286, sorted
	 * as grid1, grid10 to grid15, then grid2 to grid9. So grid2 is 2131297279, not 2131297273.
	 */
	public static int weekday1_grid1 = 2131297272;
	public static int weekday1_grid10 = 2131297273;
	public static int weekday1_grid11 = 2131297274;
	public static int weekday1_grid12 = 2131297275;
	public static int weekday1_grid13 = 2131297276;
	public static int weekday1_grid14 = 2131297277;
	public static int weekday1_grid15 = 2131297278;
	/**
	 * grid2 to grid9 run in numeric order, so gridN equals 2131297277 plus N for N from 2 to 9.
	 * For example, weekday1_grid9 is 2131297286.
	 */
	public static int weekday1_grid2 = 2131297279;
	public static int weekday1_grid3 = 2131297280;
	public static int weekday1_grid4 = 2131297281;
	public static int weekday1_grid5 = 2131297282;
	public static int weekday1_grid6 = 2131297283;
	public static int weekday1_grid7 = 2131297284;
	public static int weekday1_grid8 = 2131297285;
	public static int weekday1_grid9 = 2131297286;
	/**
	 * The weekday2 block starts at 2131297287, exactly 135 above weekday1 (120 containers plus 15
	 * grids). Its internal layout is the same, so any weekday2 entry equals the weekday1 entry of
	 * the same suffix plus 135. For example, weekday2_container_1_1 is 2131297308 and
	 * weekday1_container_1_1 is 2131297173.
	 */
	public static int weekday2_container_10_1 = 2131297287;
	public static int weekday2_container_10_2 = 2131297288;
	public static int weekday2_container_10_3 = 2131297289;
	public static int weekday2_container_10_4 = 2131297290;
	public static int weekday2_container_10_5 = 2131297291;
	public static int weekday2_container_10_6 = 2131297292;
	public static int weekday2_container_11_1 = 2131297293;
	public static int weekday2_container_11_2 = 2131297294;
	public static int weekday2_container_11_3 = 2131297295;
	public static int weekday2_container_11_4 = 2131297296;
	public static int weekday2_container_11_5 = 2131297297;
	public static int weekday2_container_12_1 = 2131297298;
	public static int weekday2_container_12_2 = 2131297299;
	public static int weekday2_container_12_3 = 2131297300;
	public static int weekday2_container_12_4 = 2131297301;
	public static int weekday2_container_13_1 = 2131297302;
	public static int weekday2_container_13_2 = 2131297303;
	public static int weekday2_container_13_3 = 2131297304;
	public static int weekday2_container_14_1 = 2131297305;
	public static int weekday2_container_14_2 = 2131297306;
	public static int weekday2_container_15_1 = 2131297307;
	/**
	 * weekday2_container_1_1 sits 21 places into its block, the same offset as on weekday1,
	 * because rows 10 to 15 again sort first.
	 */
	public static int weekday2_container_1_1 = 2131297308;
	public static int weekday2_container_1_10 = 2131297309;
	public static int weekday2_container_1_11 = 2131297310;
	public static int weekday2_container_1_12 = 2131297311;
	public static int weekday2_container_1_13 = 2131297312;
	public static int weekday2_container_1_14 = 2131297313;
	public static int weekday2_container_1_15 = 2131297314;
	public static int weekday2_container_1_2 = 2131297315;
	public static int weekday2_container_1_3 = 2131297316;
	public static int weekday2_container_1_4 = 2131297317;
	public static int weekday2_container_1_5 = 2131297318;
	public static int weekday2_container_1_6 = 2131297319;
	public static int weekday2_container_1_7 = 2131297320;
	public static int weekday2_container_1_8 = 2131297321;
	public static int weekday2_container_1_9 = 2131297322;
	public static int weekday2_container_2_1 = 2131297323;
	public static int weekday2_container_2_10 = 2131297324;
	public static int weekday2_container_2_11 = 2131297325;
	public static int weekday2_container_2_12 = 2131297326;
	public static int weekday2_container_2_13 = 2131297327;
	public static int weekday2_container_2_14 = 2131297328;
	public static int weekday2_container_2_2 = 2131297329;
	public static int weekday2_container_2_3 = 2131297330;
	public static int weekday2_container_2_4 = 2131297331;
	public static int weekday2_container_2_5 = 2131297332;
	public static int weekday2_container_2_6 = 2131297333;
	public static int weekday2_container_2_7 = 2131297334;
	public static int weekday2_container_2_8 = 2131297335;
	public static int weekday2_container_2_9 = 2131297336;
	public static int weekday2_container_3_1 = 2131297337;
	public static int weekday2_container_3_10 = 2131297338;
	public static int weekday2_container_3_11 = 2131297339;
	public static int weekday2_container_3_12 = 2131297340;
	public static int weekday2_container_3_13 = 2131297341;
	public static int weekday2_container_3_2 = 2131297342;
	public static int weekday2_container_3_3 = 2131297343;
	public static int weekday2_container_3_4 = 2131297344;
	public static int weekday2_container_3_5 = 2131297345;
	public static int weekday2_container_3_6 = 2131297346;
	public static int weekday2_container_3_7 = 2131297347;
	public static int weekday2_container_3_8 = 2131297348;
	public static int weekday2_container_3_9 = 2131297349;
	public static int weekday2_container_4_1 = 2131297350;
	public static int weekday2_container_4_10 = 2131297351;
	public static int weekday2_container_4_11 = 2131297352;
	public static int weekday2_container_4_12 = 2131297353;
	public static int weekday2_container_4_2 = 2131297354;
	public static int weekday2_container_4_3 = 2131297355;
	public static int weekday2_container_4_4 = 2131297356;
	public static int weekday2_container_4_5 = 2131297357;
	public static int weekday2_container_4_6 = 2131297358;
	public static int weekday2_container_4_7 = 2131297359;
	public static int weekday2_container_4_8 = 2131297360;
	public static int weekday2_container_4_9 = 2131297361;
	public static int weekday2_container_5_1 = 2131297362;
	public static int weekday2_container_5_10 = 2131297363;
	public static int weekday2_container_5_11 = 2131297364;
	public static int weekday2_container_5_2 = 2131297365;
	public static int weekday2_container_5_3 = 2131297366;
	public static int weekday2_container_5_4 = 2131297367;
	public static int weekday2_container_5_5 = 2131297368;
	public static int weekday2_container_5_6 = 2131297369;
	public static int weekday2_container_5_7 = 2131297370;
	public static int weekday2_container_5_8 = 2131297371;
	public static int weekday2_container_5_9 = 2131297372;
	public static int weekday2_container_6_1 = 2131297373;
	public static int weekday2_container_6_10 = 2131297374;
	public static int weekday2_container_6_2 = 2131297375;
	public static int weekday2_container_6_3 = 2131297376;
	public static int weekday2_container_6_4 = 2131297377;
	public static int weekday2_container_6_5 = 2131297378;
	public static int weekday2_container_6_6 = 2131297379;
	public static int weekday2_container_6_7 = 2131297380;
	public static int weekday2_container_6_8 = 2131297381;
	public static int weekday2_container_6_9 = 2131297382;
	public static int weekday2_container_7_1 = 2131297383;
	public static int weekday2_container_7_2 = 2131297384;
	public static int weekday2_container_7_3 = 2131297385;
	public static int weekday2_container_7_4 = 2131297386;
	public static int weekday2_container_7_5 = 2131297387;
	public static int weekday2_container_7_6 = 2131297388;
	public static int weekday2_container_7_7 = 2131297389;
	public static int weekday2_container_7_8 = 2131297390;
	public static int weekday2_container_7_9 = 2131297391;
	public static int weekday2_container_8_1 = 2131297392;
	public static int weekday2_container_8_2 = 2131297393;
	public static int weekday2_container_8_3 = 2131297394;
	public static int weekday2_container_8_4 = 2131297395;
	public static int weekday2_container_8_5 = 2131297396;
	public static int weekday2_container_8_6 = 2131297397;
	public static int weekday2_container_8_7 = 2131297398;
	public static int weekday2_container_8_8 = 2131297399;
	public static int weekday2_container_9_1 = 2131297400;
	public static int weekday2_container_9_2 = 2131297401;
	public static int weekday2_container_9_3 = 2131297402;
	public static int weekday2_container_9_4 = 2131297403;
	public static int weekday2_container_9_5 = 2131297404;
	public static int weekday2_container_9_6 = 2131297405;
	public static int weekday2_container_9_7 = 2131297406;
	/**
	 * weekday2_grid1 is 2131297407, which is weekday1_grid1 (2131297272) plus 135.
	 */
	public static int weekday2_grid1 = 2131297407;
	public static int weekday2_grid10 = 2131297408;
	public static int weekday2_grid11 = 2131297409;
	public static int weekday2_grid12 = 2131297410;
	public static int weekday2_grid13 = 2131297411;
	public static int weekday2_grid14 = 2131297412;
	public static int weekday2_grid15 = 2131297413;
	public static int weekday2_grid2 = 2131297414;
	public static int weekday2_grid3 = 2131297415;
	public static int weekday2_grid4 = 2131297416;
	public static int weekday2_grid5 = 2131297417;
	public static int weekday2_grid6 = 2131297418;
	public static int weekday2_grid7 = 2131297419;
	public static int weekday2_grid8 = 2131297420;
	public static int weekday2_grid9 = 2131297421;
	/**
	 * The weekday3 block starts at 2131297422. In general, weekday D's block starts at 2131297152
	 * plus 135 times (D minus 1). For example, weekday3_container_5_7 is 2131297505, which is 270
	 * above weekday1_container_5_7 (2131297235).
	 */
	public static int weekday3_container_10_1 = 2131297422;
	public static int weekday3_container_10_2 = 2131297423;
	public static int weekday3_container_10_3 = 2131297424;
	public static int weekday3_container_10_4 = 2131297425;
	public static int weekday3_container_10_5 = 2131297426;
	public static int weekday3_container_10_6 = 2131297427;
	public static int weekday3_container_11_1 = 2131297428;
	public static int weekday3_container_11_2 = 2131297429;
	public static int weekday3_container_11_3 = 2131297430;
	public static int weekday3_container_11_4 = 2131297431;
	public static int weekday3_container_11_5 = 2131297432;
	public static int weekday3_container_12_1 = 2131297433;
	public static int weekday3_container_12_2 = 2131297434;
	public static int weekday3_container_12_3 = 2131297435;
	public static int weekday3_container_12_4 = 2131297436;
	public static int weekday3_container_13_1 = 2131297437;
	public static int weekday3_container_13_2 = 2131297438;
	public static int weekday3_container_13_3 = 2131297439;
	public static int weekday3_container_14_1 = 2131297440;
	public static int weekday3_container_14_2 = 2131297441;
	public static int weekday3_container_15_1 = 2131297442;
	/**
	 * weekday3_container_1_1 is 2131297443, which is 2131297422 plus 21.
	 */
	public static int weekday3_container_1_1 = 2131297443;
	public static int weekday3_container_1_10 = 2131297444;
	public static int weekday3_container_1_11 = 2131297445;
	public static int weekday3_container_1_12 = 2131297446;
	public static int weekday3_container_1_13 = 2131297447;
	public static int weekday3_container_1_14 = 2131297448;
	public static int weekday3_container_1_15 = 2131297449;
	public static int weekday3_container_1_2 = 2131297450;
	public static int weekday3_container_1_3 = 2131297451;
	public static int weekday3_container_1_4 = 2131297452;
	public static int weekday3_container_1_5 = 2131297453;
	public static int weekday3_container_1_6 = 2131297454;
	public static int weekday3_container_1_7 = 2131297455;
	public static int weekday3_container_1_8 = 2131297456;
	public static int weekday3_container_1_9 = 2131297457;
	public static int weekday3_container_2_1 = 2131297458;
	public static int weekday3_container_2_10 = 2131297459;
	public static int weekday3_container_2_11 = 2131297460;
	public static int weekday3_container_2_12 = 2131297461;
	public static int weekday3_container_2_13 = 2131297462;
	public static int weekday3_container_2_14 = 2131297463;
	public static int weekday3_container_2_2 = 2131297464;
	public static int weekday3_container_2_3 = 2131297465;
	public static int weekday3_container_2_4 = 2131297466;
	public static int weekday3_container_2_5 = 2131297467;
	public static int weekday3_container_2_6 = 2131297468;
	public static int weekday3_container_2_7 = 2131297469;
	public static int weekday3_container_2_8 = 2131297470;
	public static int weekday3_container_2_9 = 2131297471;
	public static int weekday3_container_3_1 = 2131297472;
	public static int weekday3_container_3_10 = 2131297473;
	public static int weekday3_container_3_11 = 2131297474;
	public static int weekday3_container_3_12 = 2131297475;
	public static int weekday3_container_3_13 = 2131297476;
	public static int weekday3_container_3_2 = 2131297477;
	public static int weekday3_container_3_3 = 2131297478;
	public static int weekday3_container_3_4 = 2131297479;
	public static int weekday3_container_3_5 = 2131297480;
	public static int weekday3_container_3_6 = 2131297481;
	public static int weekday3_container_3_7 = 2131297482;
	public static int weekday3_container_3_8 = 2131297483;
	public static int weekday3_container_3_9 = 2131297484;
	public static int weekday3_container_4_1 = 2131297485;
	public static int weekday3_container_4_10 = 2131297486;
	public static int weekday3_container_4_11 = 2131297487;
	public static int weekday3_container_4_12 = 2131297488;
	public static int weekday3_container_4_2 = 2131297489;
	public static int weekday3_container_4_3 = 2131297490;
	public static int weekday3_container_4_4 = 2131297491;
	public static int weekday3_container_4_5 = 2131297492;
	public static int weekday3_container_4_6 = 2131297493;
	public static int weekday3_container_4_7 = 2131297494;
	public static int weekday3_container_4_8 = 2131297495;
	public static int weekday3_container_4_9 = 2131297496;
	public static int weekday3_container_5_1 = 2131297497;
	public static int weekday3_container_5_10 = 2131297498;
	public static int weekday3_container_5_11 = 2131297499;
	public static int weekday3_container_5_2 = 2131297500;
	public static int weekday3_container_5_3 = 2131297501;
	public static int weekday3_container_5_4 = 2131297502;
	public static int weekday3_container_5_5 = 2131297503;
	public static int weekday3_container_5_6 = 2131297504;
	public static int weekday3_container_5_7 = 2131297505;
	public static int weekday3_container_5_8 = 2131297506;
	public static int weekday3_container_5_9 = 2131297507;
	public static int weekday3_container_6_1 = 2131297508;
	public static int weekday3_container_6_10 = 2131297509;
	public static int weekday3_container_6_2 = 2131297510;
	public static int weekday3_container_6_3 = 2131297511;
	public static int weekday3_container_6_4 = 2131297512;
	public static int weekday3_container_6_5 = 2131297513;
	public static int weekday3_container_6_6 = 2131297514;
	public static int weekday3_container_6_7 = 2131297515;
	public static int weekday3_container_6_8 = 2131297516;
	public static int weekday3_container_6_9 = 2131297517;
	public static int weekday3_container_7_1 = 2131297518;
	public static int weekday3_container_7_2 = 2131297519;
	public static int weekday3_container_7_3 = 2131297520;
	public static int weekday3_container_7_4 = 2131297521;
	public static int weekday3_container_7_5 = 2131297522;
	public static int weekday3_container_7_6 = 2131297523;
	public static int weekday3_container_7_7 = 2131297524;
	public static int weekday3_container_7_8 = 2131297525;
	public static int weekday3_container_7_9 = 2131297526;
	public static int weekday3_container_8_1 = 2131297527;
	public static int weekday3_container_8_2 = 2131297528;
	public static int weekday3_container_8_3 = 2131297529;
	public static int weekday3_container_8_4 = 2131297530;
	public static int weekday3_container_8_5 = 2131297531;
	public static int weekday3_container_8_6 = 2131297532;
	public static int weekday3_container_8_7 = 2131297533;
	public static int weekday3_container_8_8 = 2131297534;
	public static int weekday3_container_9_1 = 2131297535;
	public static int weekday3_container_9_2 = 2131297536;
	public static int weekday3_container_9_3 = 2131297537;
	public static int weekday3_container_9_4 = 2131297538;
	public static int weekday3_container_9_5 = 2131297539;
	public static int weekday3_container_9_6 = 2131297540;
	public static int weekday3_container_9_7 = 2131297541;
	/**
	 * weekday3_grid1 is 2131297542, 120 above the weekday3 block start, as on every weekday.
	 */
	public static int weekday3_grid1 = 2131297542;
	public static int weekday3_grid10 = 2131297543;
	public static int weekday3_grid11 = 2131297544;
	public static int weekday3_grid12 = 2131297545;
	public static int weekday3_grid13 = 2131297546;
	public static int weekday3_grid14 = 2131297547;
	public static int weekday3_grid15 = 2131297548;
	public static int weekday3_grid2 = 2131297549;
	public static int weekday3_grid3 = 2131297550;
	public static int weekday3_grid4 = 2131297551;
	public static int weekday3_grid5 = 2131297552;
	public static int weekday3_grid6 = 2131297553;
	public static int weekday3_grid7 = 2131297554;
	public static int weekday3_grid8 = 2131297555;
	public static int weekday3_grid9 = 2131297556;
	/**
	 * The weekday4 block starts at 2131297557, which is 2131297152 plus 3 times 135.
	 */
	public static int weekday4_container_10_1 = 2131297557;
	public static int weekday4_container_10_2 = 2131297558;
	public static int weekday4_container_10_3 = 2131297559;
	public static int weekday4_container_10_4 = 2131297560;
	public static int weekday4_container_10_5 = 2131297561;
	public static int weekday4_container_10_6 = 2131297562;
	public static int weekday4_container_11_1 = 2131297563;
	public static int weekday4_container_11_2 = 2131297564;
	public static int weekday4_container_11_3 = 2131297565;
	public static int weekday4_container_11_4 = 2131297566;
	public static int weekday4_container_11_5 = 2131297567;
	public static int weekday4_container_12_1 = 2131297568;
	public static int weekday4_container_12_2 = 2131297569;
	public static int weekday4_container_12_3 = 2131297570;
	public static int weekday4_container_12_4 = 2131297571;
	public static int weekday4_container_13_1 = 2131297572;
	public static int weekday4_container_13_2 = 2131297573;
	public static int weekday4_container_13_3 = 2131297574;
	public static int weekday4_container_14_1 = 2131297575;
	public static int weekday4_container_14_2 = 2131297576;
	public static int weekday4_container_15_1 = 2131297577;
	/**
	 * weekday4_container_1_1 is 2131297578, 21 into the block.
	 */
	public static int weekday4_container_1_1 = 2131297578;
	public static int weekday4_container_1_10 = 2131297579;
	public static int weekday4_container_1_11 = 2131297580;
	public static int weekday4_container_1_12 = 2131297581;
	public static int weekday4_container_1_13 = 2131297582;
	public static int weekday4_container_1_14 = 2131297583;
	public static int weekday4_container_1_15 = 2131297584;
	public static int weekday4_container_1_2 = 2131297585;
	public static int weekday4_container_1_3 = 2131297586;
	public static int weekday4_container_1_4 = 2131297587;
	public static int weekday4_container_1_5 = 2131297588;
	public static int weekday4_container_1_6 = 2131297589;
	public static int weekday4_container_1_7 = 2131297590;
	public static int weekday4_container_1_8 = 2131297591;
	public static int weekday4_container_1_9 = 2131297592;
	public static int weekday4_container_2_1 = 2131297593;
	public static int weekday4_container_2_10 = 2131297594;
	public static int weekday4_container_2_11 = 2131297595;
	public static int weekday4_container_2_12 = 2131297596;
	public static int weekday4_container_2_13 = 2131297597;
	public static int weekday4_container_2_14 = 2131297598;
	public static int weekday4_container_2_2 = 2131297599;
	public static int weekday4_container_2_3 = 2131297600;
	public static int weekday4_container_2_4 = 2131297601;
	public static int weekday4_container_2_5 = 2131297602;
	public static int weekday4_container_2_6 = 2131297603;
	public static int weekday4_container_2_7 = 2131297604;
	public static int weekday4_container_2_8 = 2131297605;
	public static int weekday4_container_2_9 = 2131297606;
	public static int weekday4_container_3_1 = 2131297607;
	public static int weekday4_container_3_10 = 2131297608;
	public static int weekday4_container_3_11 = 2131297609;
	public static int weekday4_container_3_12 = 2131297610;
	public static int weekday4_container_3_13 = 2131297611;
	public static int weekday4_container_3_2 = 2131297612;
	public static int weekday4_container_3_3 = 2131297613;
	public static int weekday4_container_3_4 = 2131297614;
	public static int weekday4_container_3_5 = 2131297615;
	public static int weekday4_container_3_6 = 2131297616;
	public static int weekday4_container_3_7 = 2131297617;
	public static int weekday4_container_3_8 = 2131297618;
	public static int weekday4_container_3_9 = 2131297619;
	public static int weekday4_container_4_1 = 2131297620;
	public static int weekday4_container_4_10 = 2131297621;
	public static int weekday4_container_4_11 = 2131297622;
	public static int weekday4_container_4_12 = 2131297623;
	public static int weekday4_container_4_2 = 2131297624;
	public static int weekday4_container_4_3 = 2131297625;
	public static int weekday4_container_4_4 = 2131297626;
	public static int weekday4_container_4_5 = 2131297627;
	public static int weekday4_container_4_6 = 2131297628;
	public static int weekday4_container_4_7 = 2131297629;
	public static int weekday4_container_4_8 = 2131297630;
	public static int weekday4_container_4_9 = 2131297631;
	public static int weekday4_container_5_1 = 2131297632;
	public static int weekday4_container_5_10 = 2131297633;
	public static int weekday4_container_5_11 = 2131297634;
	public static int weekday4_container_5_2 = 2131297635;
	public static int weekday4_container_5_3 = 2131297636;
	public static int weekday4_container_5_4 = 2131297637;
	public static int weekday4_container_5_5 = 2131297638;
	public static int weekday4_container_5_6 = 2131297639;
	public static int weekday4_container_5_7 = 2131297640;
	public static int weekday4_container_5_8 = 2131297641;
	public static int weekday4_container_5_9 = 2131297642;
	public static int weekday4_container_6_1 = 2131297643;
	public static int weekday4_container_6_10 = 2131297644;
	public static int weekday4_container_6_2 = 2131297645;
	public static int weekday4_container_6_3 = 2131297646;
	public static int weekday4_container_6_4 = 2131297647;
	public static int weekday4_container_6_5 = 2131297648;
	public static int weekday4_container_6_6 = 2131297649;
	public static int weekday4_container_6_7 = 2131297650;
	public static int weekday4_container_6_8 = 2131297651;
	public static int weekday4_container_6_9 = 2131297652;
	public static int weekday4_container_7_1 = 2131297653;
	public static int weekday4_container_7_2 = 2131297654;
	public static int weekday4_container_7_3 = 2131297655;
	public static int weekday4_container_7_4 = 2131297656;
	public static int weekday4_container_7_5 = 2131297657;
	public static int weekday4_container_7_6 = 2131297658;
	public static int weekday4_container_7_7 = 2131297659;
	public static int weekday4_container_7_8 = 2131297660;
	public static int weekday4_container_7_9 = 2131297661;
	public static int weekday4_container_8_1 = 2131297662;
	public static int weekday4_container_8_2 = 2131297663;
	public static int weekday4_container_8_3 = 2131297664;
	public static int weekday4_container_8_4 = 2131297665;
	public static int weekday4_container_8_5 = 2131297666;
	public static int weekday4_container_8_6 = 2131297667;
	public static int weekday4_container_8_7 = 2131297668;
	public static int weekday4_container_8_8 = 2131297669;
	public static int weekday4_container_9_1 = 2131297670;
	public static int weekday4_container_9_2 = 2131297671;
	public static int weekday4_container_9_3 = 2131297672;
	public static int weekday4_container_9_4 = 2131297673;
	public static int weekday4_container_9_5 = 2131297674;
	public static int weekday4_container_9_6 = 2131297675;
	public static int weekday4_container_9_7 = 2131297676;
	/**
	 * weekday4_grid1 is 2131297677, and weekday4_grid9 is 14 above it at 2131297691.
	 */
	public static int weekday4_grid1 = 2131297677;
	public static int weekday4_grid10 = 2131297678;
	public static int weekday4_grid11 = 2131297679;
	public static int weekday4_grid12 = 2131297680;
	public static int weekday4_grid13 = 2131297681;
	public static int weekday4_grid14 = 2131297682;
	public static int weekday4_grid15 = 2131297683;
	public static int weekday4_grid2 = 2131297684;
	public static int weekday4_grid3 = 2131297685;
	public static int weekday4_grid4 = 2131297686;
	public static int weekday4_grid5 = 2131297687;
	public static int weekday4_grid6 = 2131297688;
	public static int weekday4_grid7 = 2131297689;
	public static int weekday4_grid8 = 2131297690;
	public static int weekday4_grid9 = 2131297691;
	/**
	 * The weekday5 block starts at 2131297692, which is 2131297152 plus 4 times 135; the same
	 * 120-plus-15 layout repeats.
	 */
	public static int weekday5_container_10_1 = 2131297692;
	public static int weekday5_container_10_2 = 2131297693;
	public static int weekday5_container_10_3 = 2131297694;
	public static int weekday5_container_10_4 = 2131297695;
	public static int weekday5_container_10_5 = 2131297696;
	public static int weekday5_container_10_6 = 2131297697;
	public static int weekday5_container_11_1 = 2131297698;
	public static int weekday5_container_11_2 = 2131297699;
	public static int weekday5_container_11_3 = 2131297700;
	public static int weekday5_container_11_4 = 2131297701;
	public static int weekday5_container_11_5 = 2131297702;
	public static int weekday5_container_12_1 = 2131297703;
	public static int weekday5_container_12_2 = 2131297704;
	public static int weekday5_container_12_3 = 2131297705;
	public static int weekday5_container_12_4 = 2131297706;
	public static int weekday5_container_13_1 = 2131297707;
	public static int weekday5_container_13_2 = 2131297708;
	public static int weekday5_container_13_3 = 2131297709;
	public static int weekday5_container_14_1 = 2131297710;
	public static int weekday5_container_14_2 = 2131297711;
	public static int weekday5_container_15_1 = 2131297712;
	/**
	 * weekday5_container_1_1 is 2131297713, 21 into the block.
	 */
	public static int weekday5_container_1_1 = 2131297713;
	public static int weekday5_container_1_10 = 2131297714;
	public static int weekday5_container_1_11 = 2131297715;
	public static int weekday5_container_1_12 = 2131297716;
	public static int weekday5_container_1_13 = 2131297717;
	public static int weekday5_container_1_14 = 2131297718;
	public static int weekday5_container_1_15 = 2131297719;
	public static int weekday5_container_1_2 = 2131297720;
	public static int weekday5_container_1_3 = 2131297721;
	public static int weekday5_container_1_4 = 2131297722;
	public static int weekday5_container_1_5 = 2131297723;
	public static int weekday5_container_1_6 = 2131297724;
	public static int weekday5_container_1_7 = 2131297725;
	public static int weekday5_container_1_8 = 2131297726;
	public static int weekday5_container_1_9 = 2131297727;
	public static int weekday5_container_2_1 = 2131297728;
	public static int weekday5_container_2_10 = 2131297729;
	public static int weekday5_container_2_11 = 2131297730;
	public static int weekday5_container_2_12 = 2131297731;
	public static int weekday5_container_2_13 = 2131297732;
	public static int weekday5_container_2_14 = 2131297733;
	public static int weekday5_container_2_2 = 2131297734;
	public static int weekday5_container_2_3 = 2131297735;
	public static int weekday5_container_2_4 = 2131297736;
	public static int weekday5_container_2_5 = 2131297737;
	public static int weekday5_container_2_6 = 2131297738;
	public static int weekday5_container_2_7 = 2131297739;
	public static int weekday5_container_2_8 = 2131297740;
	public static int weekday5_container_2_9 = 2131297741;
	public static int weekday5_container_3_1 = 2131297742;
	public static int weekday5_container_3_10 = 2131297743;
	public static int weekday5_container_3_11 = 2131297744;
	public static int weekday5_container_3_12 = 2131297745;
	public static int weekday5_container_3_13 = 2131297746;
	public static int weekday5_container_3_2 = 2131297747;
	public static int weekday5_container_3_3 = 2131297748;
	public static int weekday5_container_3_4 = 2131297749;
	public static int weekday5_container_3_5 = 2131297750;
	public static int weekday5_container_3_6 = 2131297751;
	public static int weekday5_container_3_7 = 2131297752;
	public static int weekday5_container_3_8 = 2131297753;
	public static int weekday5_container_3_9 = 2131297754;
	public static int weekday5_container_4_1 = 2131297755;
	public static int weekday5_container_4_10 = 2131297756;
	public static int weekday5_container_4_11 = 2131297757;
	public static int weekday5_container_4_12 = 2131297758;
	public static int weekday5_container_4_2 = 2131297759;
	public static int weekday5_container_4_3 = 2131297760;
	public static int weekday5_container_4_4 = 2131297761;
	public static int weekday5_container_4_5 = 2131297762;
	public static int weekday5_container_4_6 = 2131297763;
	public static int weekday5_container_4_7 = 2131297764;
	public static int weekday5_container_4_8 = 2131297765;
	public static int weekday5_container_4_9 = 2131297766;
	public static int weekday5_container_5_1 = 2131297767;
	public static int weekday5_container_5_10 = 2131297768;
	public static int weekday5_container_5_11 = 2131297769;
	public static int weekday5_container_5_2 = 2131297770;
	public static int weekday5_container_5_3 = 2131297771;
	public static int weekday5_container_5_4 = 2131297772;
	public static int weekday5_container_5_5 = 2131297773;
	public static int weekday5_container_5_6 = 2131297774;
	public static int weekday5_container_5_7 = 2131297775;
	public static int weekday5_container_5_8 = 2131297776;
	public static int weekday5_container_5_9 = 2131297777;
	public static int weekday5_container_6_1 = 2131297778;
	public static int weekday5_container_6_10 = 2131297779;
	public static int weekday5_container_6_2 = 2131297780;
	public static int weekday5_container_6_3 = 2131297781;
	public static int weekday5_container_6_4 = 2131297782;
	public static int weekday5_container_6_5 = 2131297783;
	public static int weekday5_container_6_6 = 2131297784;
	public static int weekday5_container_6_7 = 2131297785;
	public static int weekday5_container_6_8 = 2131297786;
	public static int weekday5_container_6_9 = 2131297787;
	public static int weekday5_container_7_1 = 2131297788;
	public static int weekday5_container_7_2 = 2131297789;
	public static int weekday5_container_7_3 = 2131297790;
	public static int weekday5_container_7_4 = 2131297791;
	public static int weekday5_container_7_5 = 2131297792;
	public static int weekday5_container_7_6 = 2131297793;
	public static int weekday5_container_7_7 = 2131297794;
	public static int weekday5_container_7_8 = 2131297795;
	public static int weekday5_container_7_9 = 2131297796;
	public static int weekday5_container_8_1 = 2131297797;
	public static int weekday5_container_8_2 = 2131297798;
	public static int weekday5_container_8_3 = 2131297799;
	public static int weekday5_container_8_4 = 2131297800;
	public static int weekday5_container_8_5 = 2131297801;
	public static int weekday5_container_8_6 = 2131297802;
	public static int weekday5_container_8_7 = 2131297803;
	public static int weekday5_container_8_8 = 2131297804;
	public static int weekday5_container_9_1 = 2131297805;
	public static int weekday5_container_9_2 = 2131297806;
	public static int weekday5_container_9_3 = 2131297807;
	public static int weekday5_container_9_4 = 2131297808;
	public static int weekday5_container_9_5 = 2131297809;
	public static int weekday5_container_9_6 = 2131297810;
	public static int weekday5_container_9_7 = 2131297811;
	/**
	 * weekday5_grid1 is 2131297812; grid10 to grid15 follow before grid2, as in every block.
	 */
	public static int weekday5_grid1 = 2131297812;
	public static int weekday5_grid10 = 2131297813;
	public static int weekday5_grid11 = 2131297814;
	public static int weekday5_grid12 = 2131297815;
	public static int weekday5_grid13 = 2131297816;
	public static int weekday5_grid14 = 2131297817;
	public static int weekday5_grid15 = 2131297818;
	public static int weekday5_grid2 = 2131297819;
	public static int weekday5_grid3 = 2131297820;
	public static int weekday5_grid4 = 2131297821;
	public static int weekday5_grid5 = 2131297822;
	public static int weekday5_grid6 = 2131297823;
	public static int weekday5_grid7 = 2131297824;
	public static int weekday5_grid8 = 2131297825;
	public static int weekday5_grid9 = 2131297826;
	/**
	 * The weekday6 block starts at 2131297827, which is 2131297152 plus 5 times 135.
	 */
	public static int weekday6_container_10_1 = 2131297827;
	public static int weekday6_container_10_2 = 2131297828;
	public static int weekday6_container_10_3 = 2131297829;
	public static int weekday6_container_10_4 = 2131297830;
	public static int weekday6_container_10_5 = 2131297831;
	public static int weekday6_container_10_6 = 2131297832;
	public static int weekday6_container_11_1 = 2131297833;
	public static int weekday6_container_11_2 = 2131297834;
	public static int weekday6_container_11_3 = 2131297835;
	public static int weekday6_container_11_4 = 2131297836;
	public static int weekday6_container_11_5 = 2131297837;
	public static int weekday6_container_12_1 = 2131297838;
	public static int weekday6_container_12_2 = 2131297839;
	public static int weekday6_container_12_3 = 2131297840;
	public static int weekday6_container_12_4 = 2131297841;
	public static int weekday6_container_13_1 = 2131297842;
	public static int weekday6_container_13_2 = 2131297843;
	public static int weekday6_container_13_3 = 2131297844;
	public static int weekday6_container_14_1 = 2131297845;
	public static int weekday6_container_14_2 = 2131297846;
	public static int weekday6_container_15_1 = 2131297847;
	/**
	 * weekday6_container_1_1 is 2131297848, 21 into the block.
	 */
	public static int weekday6_container_1_1 = 2131297848;
	public static int weekday6_container_1_10 = 2131297849;
	public static int weekday6_container_1_11 = 2131297850;
	public static int weekday6_container_1_12 = 2131297851;
	public static int weekday6_container_1_13 = 2131297852;
	public static int weekday6_container_1_14 = 2131297853;
	public static int weekday6_container_1_15 = 2131297854;
	public static int weekday6_container_1_2 = 2131297855;
	public static int weekday6_container_1_3 = 2131297856;
	public static int weekday6_container_1_4 = 2131297857;
	public static int weekday6_container_1_5 = 2131297858;
	public static int weekday6_container_1_6 = 2131297859;
	public static int weekday6_container_1_7 = 2131297860;
	public static int weekday6_container_1_8 = 2131297861;
	public static int weekday6_container_1_9 = 2131297862;
	public static int weekday6_container_2_1 = 2131297863;
	public static int weekday6_container_2_10 = 2131297864;
	public static int weekday6_container_2_11 = 2131297865;
	public static int weekday6_container_2_12 = 2131297866;
	public static int weekday6_container_2_13 = 2131297867;
	public static int weekday6_container_2_14 = 2131297868;
	public static int weekday6_container_2_2 = 2131297869;
	public static int weekday6_container_2_3 = 2131297870;
	public static int weekday6_container_2_4 = 2131297871;
	public static int weekday6_container_2_5 = 2131297872;
	public static int weekday6_container_2_6 = 2131297873;
	public static int weekday6_container_2_7 = 2131297874;
	public static int weekday6_container_2_8 = 2131297875;
	public static int weekday6_container_2_9 = 2131297876;
	public static int weekday6_container_3_1 = 2131297877;
	public static int weekday6_container_3_10 = 2131297878;
	public static int weekday6_container_3_11 = 2131297879;
	public static int weekday6_container_3_12 = 2131297880;
	public static int weekday6_container_3_13 = 2131297881;
	public static int weekday6_container_3_2 = 2131297882;
	public static int weekday6_container_3_3 = 2131297883;
	public static int weekday6_container_3_4 = 2131297884;
	public static int weekday6_container_3_5 = 2131297885;
	public static int weekday6_container_3_6 = 2131297886;
	public static int weekday6_container_3_7 = 2131297887;
	public static int weekday6_container_3_8 = 2131297888;
	public static int weekday6_container_3_9 = 2131297889;
	public static int weekday6_container_4_1 = 2131297890;
	public static int weekday6_container_4_10 = 2131297891;
	public static int weekday6_container_4_11 = 2131297892;
	public static int weekday6_container_4_12 = 2131297893;
	public static int weekday6_container_4_2 = 2131297894;
	public static int weekday6_container_4_3 = 2131297895;
	public static int weekday6_container_4_4 = 2131297896;
	public static int weekday6_container_4_5 = 2131297897;
	public static int weekday6_container_4_6 = 2131297898;
	public static int weekday6_container_4_7 = 2131297899;
	public static int weekday6_container_4_8 = 2131297900;
	public static int weekday6_container_4_9 = 2131297901;
	public static int weekday6_container_5_1 = 2131297902;
	public static int weekday6_container_5_10 = 2131297903;
	public static int weekday6_container_5_11 = 2131297904;
	public static int weekday6_container_5_2 = 2131297905;
	public static int weekday6_container_5_3 = 2131297906;
	public static int weekday6_container_5_4 = 2131297907;
	public static int weekday6_container_5_5 = 2131297908;
	public static int weekday6_container_5_6 = 2131297909;
	public static int weekday6_container_5_7 = 2131297910;
	public static int weekday6_container_5_8 = 2131297911;
	public static int weekday6_container_5_9 = 2131297912;
	public static int weekday6_container_6_1 = 2131297913;
	public static int weekday6_container_6_10 = 2131297914;
	public static int weekday6_container_6_2 = 2131297915;
	public static int weekday6_container_6_3 = 2131297916;
	public static int weekday6_container_6_4 = 2131297917;
	public static int weekday6_container_6_5 = 2131297918;
	public static int weekday6_container_6_6 = 2131297919;
	public static int weekday6_container_6_7 = 2131297920;
	public static int weekday6_container_6_8 = 2131297921;
	public static int weekday6_container_6_9 = 2131297922;
	public static int weekday6_container_7_1 = 2131297923;
	public static int weekday6_container_7_2 = 2131297924;
	public static int weekday6_container_7_3 = 2131297925;
	public static int weekday6_container_7_4 = 2131297926;
	public static int weekday6_container_7_5 = 2131297927;
	public static int weekday6_container_7_6 = 2131297928;
	public static int weekday6_container_7_7 = 2131297929;
	public static int weekday6_container_7_8 = 2131297930;
	public static int weekday6_container_7_9 = 2131297931;
	public static int weekday6_container_8_1 = 2131297932;
	public static int weekday6_container_8_2 = 2131297933;
	public static int weekday6_container_8_3 = 2131297934;
	public static int weekday6_container_8_4 = 2131297935;
	public static int weekday6_container_8_5 = 2131297936;
	public static int weekday6_container_8_6 = 2131297937;
	public static int weekday6_container_8_7 = 2131297938;
	public static int weekday6_container_8_8 = 2131297939;
	public static int weekday6_container_9_1 = 2131297940;
	public static int weekday6_container_9_2 = 2131297941;
	public static int weekday6_container_9_3 = 2131297942;
	public static int weekday6_container_9_4 = 2131297943;
	public static int weekday6_container_9_5 = 2131297944;
	public static int weekday6_container_9_6 = 2131297945;
	public static int weekday6_container_9_7 = 2131297946;
	/**
	 * weekday6_grid1 is 2131297947, 135 above weekday5_grid1.
	 */
	public static int weekday6_grid1 = 2131297947;
	public static int weekday6_grid10 = 2131297948;
	public static int weekday6_grid11 = 2131297949;
	public static int weekday6_grid12 = 2131297950;
	public static int weekday6_grid13 = 2131297951;
	public static int weekday6_grid14 = 2131297952;
	public static int weekday6_grid15 = 2131297953;
	public static int weekday6_grid2 = 2131297954;
	public static int weekday6_grid3 = 2131297955;
	public static int weekday6_grid4 = 2131297956;
	public static int weekday6_grid5 = 2131297957;
	public static int weekday6_grid6 = 2131297958;
	public static int weekday6_grid7 = 2131297959;
	public static int weekday6_grid8 = 2131297960;
	public static int weekday6_grid9 = 2131297961;
	/**
	 * The weekday7 block starts at 2131297962, which is 2131297152 plus 6 times 135, and holds the
	 * same 135 entries.
	 */
	public static int weekday7_container_10_1 = 2131297962;
	public static int weekday7_container_10_2 = 2131297963;
	public static int weekday7_container_10_3 = 2131297964;
	public static int weekday7_container_10_4 = 2131297965;
	public static int weekday7_container_10_5 = 2131297966;
	public static int weekday7_container_10_6 = 2131297967;
	public static int weekday7_container_11_1 = 2131297968;
	public static int weekday7_container_11_2 = 2131297969;
	public static int weekday7_container_11_3 = 2131297970;
	public static int weekday7_container_11_4 = 2131297971;
	public static int weekday7_container_11_5 = 2131297972;
	public static int weekday7_container_12_1 = 2131297973;
	public static int weekday7_container_12_2 = 2131297974;
	public static int weekday7_container_12_3 = 2131297975;
	public static int weekday7_container_12_4 = 2131297976;
	public static int weekday7_container_13_1 = 2131297977;
	public static int weekday7_container_13_2 = 2131297978;
	public static int weekday7_container_13_3 = 2131297979;
	public static int weekday7_container_14_1 = 2131297980;
	public static int weekday7_container_14_2 = 2131297981;
	public static int weekday7_container_15_1 = 2131297982;
	/**
	 * weekday7_container_1_1 is 2131297983, 21 into the block.
	 */
	public static int weekday7_container_1_1 = 2131297983;
	public static int weekday7_container_1_10 = 2131297984;
	public static int weekday7_container_1_11 = 2131297985;
	public static int weekday7_container_1_12 = 2131297986;
	public static int weekday7_container_1_13 = 2131297987;
	public static int weekday7_container_1_14 = 2131297988;
	public static int weekday7_container_1_15 = 2131297989;
	public static int weekday7_container_1_2 = 2131297990;
	public static int weekday7_container_1_3 = 2131297991;
	public static int weekday7_container_1_4 = 2131297992;
	public static int weekday7_container_1_5 = 2131297993;
	public static int weekday7_container_1_6 = 2131297994;
	public static int weekday7_container_1_7 = 2131297995;
	public static int weekday7_container_1_8 = 2131297996;
	public static int weekday7_container_1_9 = 2131297997;
	public static int weekday7_container_2_1 = 2131297998;
	public static int weekday7_container_2_10 = 2131297999;
	public static int weekday7_container_2_11 = 2131298000;
	public static int weekday7_container_2_12 = 2131298001;
	public static int weekday7_container_2_13 = 2131298002;
	public static int weekday7_container_2_14 = 2131298003;
	public static int weekday7_container_2_2 = 2131298004;
	public static int weekday7_container_2_3 = 2131298005;
	public static int weekday7_container_2_4 = 2131298006;
	public static int weekday7_container_2_5 = 2131298007;
	public static int weekday7_container_2_6 = 2131298008;
	public static int weekday7_container_2_7 = 2131298009;
	public static int weekday7_container_2_8 = 2131298010;
	public static int weekday7_container_2_9 = 2131298011;
	public static int weekday7_container_3_1 = 2131298012;
	public static int weekday7_container_3_10 = 2131298013;
	public static int weekday7_container_3_11 = 2131298014;
	public static int weekday7_container_3_12 = 2131298015;
	public static int weekday7_container_3_13 = 2131298016;
	public static int weekday7_container_3_2 = 2131298017;
	public static int weekday7_container_3_3 = 2131298018;
	public static int weekday7_container_3_4 = 2131298019;
	public static int weekday7_container_3_5 = 2131298020;
	public static int weekday7_container_3_6 = 2131298021;
	public static int weekday7_container_3_7 = 2131298022;
	public static int weekday7_container_3_8 = 2131298023;
	public static int weekday7_container_3_9 = 2131298024;
	public static int weekday7_container_4_1 = 2131298025;
	public static int weekday7_container_4_10 = 2131298026;
	public static int weekday7_container_4_11 = 2131298027;
	public static int weekday7_container_4_12 = 2131298028;
	public static int weekday7_container_4_2 = 2131298029;
	public static int weekday7_container_4_3 = 2131298030;
	public static int weekday7_container_4_4 = 2131298031;
	public static int weekday7_container_4_5 = 2131298032;
	public static int weekday7_container_4_6 = 2131298033;
	public static int weekday7_container_4_7 = 2131298034;
	public static int weekday7_container_4_8 = 2131298035;
	public static int weekday7_container_4_9 = 2131298036;
	public static int weekday7_container_5_1 = 2131298037;
	public static int weekday7_container_5_10 = 2131298038;
	public static int weekday7_container_5_11 = 2131298039;
	public static int weekday7_container_5_2 = 2131298040;
	public static int weekday7_container_5_3 = 2131298041;
	public static int weekday7_container_5_4 = 2131298042;
	public static int weekday7_container_5_5 = 2131298043;
	public static int weekday7_container_5_6 = 2131298044;
	public static int weekday7_container_5_7 = 2131298045;
	public static int weekday7_container_5_8 = 2131298046;
	public static int weekday7_container_5_9 = 2131298047;
	public static int weekday7_container_6_1 = 2131298048;
	public static int weekday7_container_6_10 = 2131298049;
	public static int weekday7_container_6_2 = 2131298050;
	public static int weekday7_container_6_3 = 2131298051;
	public static int weekday7_container_6_4 = 2131298052;
	public static int weekday7_container_6_5 = 2131298053;
	public static int weekday7_container_6_6 = 2131298054;
	public static int weekday7_container_6_7 = 2131298055;
	public static int weekday7_container_6_8 = 2131298056;
	public static int weekday7_container_6_9 = 2131298057;
	public static int weekday7_container_7_1 = 2131298058;
	public static int weekday7_container_7_2 = 2131298059;
	public static int weekday7_container_7_3 = 2131298060;
	public static int weekday7_container_7_4 = 2131298061;
	public static int weekday7_container_7_5 = 2131298062;
	public static int weekday7_container_7_6 = 2131298063;
	public static int weekday7_container_7_7 = 2131298064;
	public static int weekday7_container_7_8 = 2131298065;
	public static int weekday7_container_7_9 = 2131298066;
	public static int weekday7_container_8_1 = 2131298067;
	public static int weekday7_container_8_2 = 2131298068;
	public static int weekday7_container_8_3 = 2131298069;
	public static int weekday7_container_8_4 = 2131298070;
	public static int weekday7_container_8_5 = 2131298071;
	public static int weekday7_container_8_6 = 2131298072;
	public static int weekday7_container_8_7 = 2131298073;
	public static int weekday7_container_8_8 = 2131298074;
	public static int weekday7_container_9_1 = 2131298075;
	public static int weekday7_container_9_2 = 2131298076;
	public static int weekday7_container_9_3 = 2131298077;
	public static int weekday7_container_9_4 = 2131298078;
	public static int weekday7_container_9_5 = 2131298079;
	public static int weekday7_container_9_6 = 2131298080;
	public static int weekday7_container_9_7 = 2131298081;
	/**
	 * weekday7_grid1 is 2131298082, and weekday7_grid9 at 2131298096 is the last value of the
	 * seven weekday blocks.
	 */
	public static int weekday7_grid1 = 2131298082;
	public static int weekday7_grid10 = 2131298083;
	public static int weekday7_grid11 = 2131298084;
	public static int weekday7_grid12 = 2131298085;
	public static int weekday7_grid13 = 2131298086;
	public static int weekday7_grid14 = 2131298087;
	public static int weekday7_grid15 = 2131298088;
	public static int weekday7_grid2 = 2131298089;
	public static int weekday7_grid3 = 2131298090;
	public static int weekday7_grid4 = 2131298091;
	public static int weekday7_grid5 = 2131298092;
	public static int weekday7_grid6 = 2131298093;
	public static int weekday7_grid7 = 2131298094;
	public static int weekday7_grid8 = 2131298095;
	public static int weekday7_grid9 = 2131298096;
	/**
	 * weekday_1 to weekday_7 come after every weekdayD entry because '_' (95) sorts after the
	 * digits. They are consecutive single-digit entries, so weekday_N equals 2131298096 plus N.
	 * weekday_7, at 2131298103, is the largest value in the class.
	 */
	public static int weekday_1 = 2131298097;
	public static int weekday_2 = 2131298098;
	public static int weekday_3 = 2131298099;
	public static int weekday_4 = 2131298100;
	public static int weekday_5 = 2131298101;
	public static int weekday_6 = 2131298102;
	public static int weekday_7 = 2131298103;
}
