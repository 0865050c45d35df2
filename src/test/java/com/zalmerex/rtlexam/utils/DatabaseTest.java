/*
 * Checks the data layer against fixed expected content. DatabaseAccess reads the bundled question,
 * speed, conductor, badge and sign tables. DatabaseHandler and MalDataBase store marks, exam
 * marks, details and conductor and badge progress. Each data() call fetches the shared
 * DatabaseAccess and opens it before reading. The writable stores are built fresh from the
 * application context, and each is separate from the other.
 */
package com.zalmerex.rtlexam.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DatabaseAccess data() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
        databaseAccess.open();
        return databaseAccess;
    }

    private static void assertPng(byte[] image) {
        // copyOf pads a shorter array with zeros, so a missing or short image fails the comparison
        // instead of throwing.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(image, 4));
    }

    /**
     * Reduces questions to their qsn_no values so draws can be compared by order and as sets.
     */
    private static List<String> numbers(List<Questions> questions) {
        List<String> numbers = new ArrayList<>();
        for (Questions q : questions) {
            numbers.add(q.getQsn_no());
        }
        return numbers;
    }

    @Test
    public void questionsComeWithEveryColumnInPlace() {
        List<Questions> english = data().getQuestions();
        assertEquals(20, english.size());
        Questions first = english.get(0);
        assertEquals("1", first.getQsn_no());
        assertEquals("On which side should you overtake a vehicle?", first.getQsn());
        assertEquals("The right side", first.getOpt1());
        assertEquals("The left side", first.getOpt2());
        assertEquals("Either side", first.getOpt3());
        assertEquals("1", first.getAns());
        // The first question has no image; index 4 is the first that does.
        assertNull(first.getImage());
        assertPng(english.get(4).getImage());

        List<Questions> malayalam = data().getMaQuestions();
        assertEquals(20, malayalam.size());
        assertEquals("വലതു വശത്തുകൂടെ", malayalam.get(0).getOpt1());
        assertPng(malayalam.get(4).getImage());
    }

    @Test
    public void examDrawsAreTwentyShuffledQuestions() {
        List<String> inOrder = numbers(data().getQuestions());
        List<String> draw = numbers(data().ExamQuestions());
        // Equal sets plus 20 entries mean a draw holds every question once, only reordered.
        assertEquals(new HashSet<>(inOrder), new HashSet<>(draw));
        assertEquals(20, draw.size());
        List<String> second = numbers(data().ExamQuestions());
        // Two draws are taken because one shuffle can come out in the stored order by chance. The
        // test only needs one of the two to differ.
        assertTrue(!draw.equals(inOrder) || !second.equals(inOrder));

        List<String> malDraw = numbers(data().ExamMaQuestions());
        assertEquals(new HashSet<>(numbers(data().getMaQuestions())), new HashSet<>(malDraw));
        assertEquals(20, malDraw.size());
    }

    @Test
    public void speedsAreFilteredByClass() {
        List<Speed> cars = data().getSpeeds("1");
        assertEquals(3, cars.size());
        Speed car = cars.get(0);
        String[] row = {car.getId(), car.getName(), car.getSchool(), car.getGhat(), car.getCorp(), car.getNatinal(),
                car.getState(), car.getFour_lane(), car.getOther(), car.getCLASS(), car.getNameMal()};
        assertArrayEquals(new String[]{"1", "Motor car", "25", "40", "50", "80", "70", "90", "60", "1", "മോട്ടോർ കാർ"}, row);
        for (Speed speed : data().getSpeeds("2")) {
            assertEquals("2", speed.getCLASS());
        }
        // A class with no rows gives an empty list rather than null.
        assertTrue(data().getSpeeds("9").isEmpty());
        // getSpeedsNames returns a single Speed, which here is the motor car row.
        assertEquals("Motor car", data().getSpeedsNames().getName());
    }

    @Test
    public void conductorBadgeAndSignTablesReadTheirColumns() {
        Conductor conductor = data().GetConuctor().get(0);
        assertEquals("1", conductor.getQNO());
        assertEquals("Where should the conductor stand while the bus is moving?", conductor.getQustion());
        assertEquals("Near the door, watching passengers get in and out", conductor.getAnswer());
        assertEquals("Which papers must a taxi carry?", data().GetBadge().get(0).getQustion());

        Symbls stop = data().GetSymbls().get(0);
        assertEquals("Stop", stop.getNameEng());
        assertEquals("നിർത്തുക", stop.getNameMal());
        assertPng(stop.getImage());
        assertEquals("Right bend", data().GetCaut().get(0).getNameEng());
        assertEquals(15, data().GetCaut().size());
        assertEquals("Hospital", data().GetInfo().get(0).getNameEng());
        assertEquals("I am going to stop", data().GetHand().get(0).getNameEng());
        assertEquals(11, data().GetTraffic().size());
    }

    @Test
    public void marksKeepOneRowPerQuestionAndSum() {
        DatabaseHandler db = new DatabaseHandler(context);
        db.addMark(new Marks(1, 1, "q1", "1"));
        db.addMark(new Marks(2, 1, "q2", "2"));
        db.addMark(new Marks(1, 0, "q1", "1"));
        // Adding a mark with the same first argument as an existing row replaces that row. Three
        // adds therefore leave two rows, and Total sums their marks: q1 now 0, plus q2 at 1, gives
        // 1.
        assertEquals(2, db.Marksize());
        assertEquals(1, db.Total());
        // The replaced q1 row stays first, so q2 is still second.
        assertEquals("q2", db.getMark().get(1).getQuestion());
        db.delete_marks();
        assertEquals(0, db.Total());

        MalDataBase mal = new MalDataBase(context);
        mal.addMark(new Marks(3, 1, "q3", "3"));
        mal.addMark(new Marks(4, 1, "q4", "1"));
        assertEquals(2, mal.Total());
        assertEquals(2, mal.getMark().size());
        // Marks added to MalDataBase leave DatabaseHandler's table untouched.
        assertEquals(0, db.Marksize());
        mal.delete_marks();
        assertEquals(0, mal.Marksize());
        assertEquals(0, mal.ExamTotal());
    }

    @Test
    public void anUpgradeRecreatesEveryTableEmpty() {
        DatabaseHandler db = new DatabaseHandler(context);
        db.addExamMark(1, 1);
        db.addBadge(2);
        // onUpgrade is called directly to show that it drops and recreates the tables, leaving
        // exam marks and badge rows empty.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.ExamTotal());
        assertEquals(0, db.getContentsCount());

        MalDataBase mal = new MalDataBase(context);
        mal.addMark(new Marks(3, 1, "q3", "3"));
        mal.onUpgrade(mal.getWritableDatabase(), 1, 2);
        assertEquals(0, mal.Marksize());
        assertEquals(0, mal.ExamTotal());
    }

    @Test
    public void examMarksAreSummedOnePerId() {
        DatabaseHandler db = new DatabaseHandler(context);
        assertEquals(0, db.ExamTotal());
        db.addExamMark(1, 1);
        db.addExamMark(2, 1);
        // As with marks, a second exam mark for id 1 replaces the first: 0 plus 1 gives 1.
        db.addExamMark(1, 0);
        assertEquals(1, db.ExamTotal());
    }

    @Test
    public void detailsGiveTheLastRowInColumnOrder() {
        DatabaseHandler db = new DatabaseHandler(context);
        // An empty table still yields a Details object, whose fields are null.
        assertNull(db.getDetails().getDatee());
        db.addDetails(new Details("01-01-2026", "", "", "", "", "", "", "", "", "", ""));
        db.addDetails(new Details("15-12-2026", "head", "p1", "p2", "p3", "p4", "text", "76.9", "8.5", "111", "222"));
        Details details = db.getDetails();
        String[] row = {details.getDatee(), details.getHeading(), details.getPlace1(), details.getPlace2(),
                details.getPlace3(), details.getPlace4(), details.getCntent(), details.getLon(), details.getLat(),
                details.getPhone1(), details.getPhone2()};
        // The newer row wins, and each getter returns the column given at the same constructor
        // position.
        assertArrayEquals(new String[]{"15-12-2026", "head", "p1", "p2", "p3", "p4", "text", "76.9", "8.5", "111", "222"}, row);
    }

    @Test
    public void conductorAndBadgeProgressIsTheNextToLastPage() {
        DatabaseHandler db = new DatabaseHandler(context);
        // The test expects 0 while at most one value is stored. With 7, 3, 5, 5 added it expects
        // 5, and with 2, 9, 4 added it expects 4.
        assertEquals(0, db.getCons());
        db.addCons(7);
        assertEquals(0, db.getCons());
        db.addCons(3);
        db.addCons(5);
        db.addCons(5);
        assertEquals(5, db.getCons());
        db.delete_cons();
        assertEquals(0, db.getCons());

        db.addBadge(2);
        assertEquals(0, db.getBadge());
        db.addBadge(9);
        db.addBadge(4);
        assertEquals(4, db.getBadge());
        // getContentsCount counts badge rows: the three addBadge calls. The earlier delete_cons
        // left them in place.
        assertEquals(3, db.getContentsCount());
        db.delete_content();
        assertEquals(0, db.getBadge());
    }
}
