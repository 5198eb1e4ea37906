-- Stand-in of the native core BlackboardMobile (stubs/bbmobile): the sample data.
-- The stand-in's store (a SQLite file) is seeded from this file the first time it is opened. Edit it freely,
-- or point the setting bbmobile.sample (Java system property) / BBMOBILE_SAMPLE (environment) at another
-- file of the same form; the store's own path is bbmobile.store / BBMOBILE_STORE (default: the app's files
-- dir, bbmobile-store.sqlite). Dates are ISO text in UTC; passwords are plain text (sample data only).
-- The dates are written from the day the store is seeded (the machine's local day): strftime('%Y-%m-%dT%H:%M:%SZ',
-- 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc') is three days later at 23:59 local time, so the
-- sample's week (its calendar's events, due dates, terms, sessions) is always around the current day.

CREATE TABLE institution (id TEXT PRIMARY KEY, name TEXT, url TEXT, country TEXT, client_id TEXT,
  login_type INTEGER DEFAULT 0, b2_version TEXT, need_license_check INTEGER DEFAULT 0, settings TEXT);
INSERT INTO institution VALUES ('inst-1', 'Harbor State University', 'https://learn.harbor-state.example', 'US',
  'hsu-client', 0, '4.0.0', 0, '{"guestAccess":false}');

CREATE TABLE users (id TEXT PRIMARY KEY, username TEXT UNIQUE, password TEXT, first_name TEXT, last_name TEXT,
  email TEXT, role TEXT, student_id TEXT, avatar_url TEXT, locale TEXT DEFAULT 'en-US');
INSERT INTO users VALUES ('u-100', 'jordan.lee', 'Campus#2026', 'Jordan', 'Lee', 'jordan.lee@harbor-state.example', 'student', 'S1001', '', 'en-US');
INSERT INTO users VALUES ('u-101', 'sam.ortiz', 'Tide-Pool-7', 'Sam', 'Ortiz', 'sam.ortiz@harbor-state.example', 'student', 'S1002', '', 'en-US');
INSERT INTO users VALUES ('u-200', 'prof.nakamura', 'Lecture!Hall9', 'Aiko', 'Nakamura', 'a.nakamura@harbor-state.example', 'instructor', '', '', 'en-US');
-- a student who has set no notifications: no rows of her own in the notification tables (PushDefaultsTest)
INSERT INTO users VALUES ('u-102', 'noa.park', 'Kelp-Forest-5', 'Noa', 'Park', 'noa.park@harbor-state.example', 'student', 'S1003', '', 'en-US');

CREATE TABLE courses (id TEXT PRIMARY KEY, course_code TEXT, name TEXT, description TEXT, term TEXT,
  start_date TEXT, end_date TEXT, is_ultra INTEGER DEFAULT 1, is_available INTEGER DEFAULT 1, color TEXT);
-- the terms keep their names on any day: Fall 2026 is the current term (its dates around the seeding day), Spring 2026
-- the past one and Spring 2027 the next
INSERT INTO courses VALUES ('_c101_1', 'BIO-101', 'Introduction to Marine Biology', 'Life in the oceans: ecosystems, organisms and field methods.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', 'utc'), 1, 1, '#1D6FA5');
INSERT INTO courses VALUES ('_c202_1', 'HIS-202', 'Maritime History', 'Ports, ships and trade from antiquity to today.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', 'utc'), 0, 1, '#A5531D');
INSERT INTO courses VALUES ('_c303_1', 'STA-303', 'Applied Statistics', 'Regression, sampling and experimental design.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', 'utc'), 1, 1, '#2E8B57');
INSERT INTO courses VALUES ('_c110_1', 'BIO-110', 'Marine Biology Lab', 'Weekly lab sessions at the harbor field station.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-98 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', 'utc'), 0, 1, '#3B7A9E');
-- a course of the second school, Bayview (its student's profile, with Bayview's rows: SecondSchoolProfileTest)
INSERT INTO courses VALUES ('_c9811_1', 'ENG-101', 'College Writing', 'Essays, drafts and peer review.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', 'utc'), 0, 1, '#5A6E2F');

-- role: student | instructor | ta
CREATE TABLE memberships (user_id TEXT, course_id TEXT, role TEXT, last_access TEXT, PRIMARY KEY (user_id, course_id));
INSERT INTO memberships VALUES ('u-100', '_c101_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+09:00', 'utc'));
INSERT INTO memberships VALUES ('u-100', '_c202_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-6 days', '+15:30', 'utc'));
INSERT INTO memberships VALUES ('u-101', '_c101_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-7 days', '+11:00', 'utc'));
INSERT INTO memberships VALUES ('u-101', '_c303_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-8 days', '+08:00', 'utc'));
INSERT INTO memberships VALUES ('u-102', '_c101_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-2 days', '+09:00', 'utc'));
INSERT INTO memberships VALUES ('u-200', '_c101_1', 'instructor', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+07:45', 'utc'));
INSERT INTO memberships VALUES ('u-200', '_c303_1', 'instructor', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+07:50', 'utc'));
-- Jordan assists in the lab course: a teaching assistant grades the lab worksheets
INSERT INTO memberships VALUES ('u-100', '_c110_1', 'ta', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+10:00', 'utc'));
INSERT INTO memberships VALUES ('u-101', '_c110_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-9 days', '+16:30', 'utc'));
INSERT INTO memberships VALUES ('u-200', '_c110_1', 'instructor', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+08:00', 'utc'));
-- Casey Morgan of Bayview takes its writing course (SecondSchoolProfileTest)
INSERT INTO memberships VALUES ('u-9802', '_c9811_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+10:00', 'utc'));

-- organizations (OrganizationTimelineService): the courses rows that are a student organization, not a course; their
-- members are in memberships as a course's are. Jordan sails with the university's sailing club, advised by Aiko Nakamura.
CREATE TABLE organizations (course_id TEXT PRIMARY KEY);
INSERT INTO courses VALUES ('_c941_1', 'ORG-SAIL', 'Harbor Sailing Club', 'Weekend regattas and dinghy lessons at the university boathouse.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', 'utc'), 1, 1, '#0E7C86');
INSERT INTO organizations VALUES ('_c941_1');
INSERT INTO memberships VALUES ('u-100', '_c941_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+17:20', 'utc'));
INSERT INTO memberships VALUES ('u-200', '_c941_1', 'instructor', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+12:00', 'utc'));
-- Jordan's course of the past spring term, and one of the coming spring term (the course list's past and upcoming pages)
INSERT INTO courses VALUES ('_c942_1', 'CHE-140', 'Ocean Chemistry', 'Seawater composition, carbon cycling and ocean acidification.', 'Spring 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-337 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-221 days', 'utc'), 0, 1, '#6A4C93');
INSERT INTO memberships VALUES ('u-100', '_c942_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-223 days', '+14:10', 'utc'));
INSERT INTO memberships VALUES ('u-200', '_c942_1', 'instructor', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-222 days', '+09:00', 'utc'));
INSERT INTO courses VALUES ('_c943_1', 'GEO-215', 'Coastal Geology', 'Beaches, estuaries and the processes that shape the coast.', 'Spring 2027', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+27 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+143 days', 'utc'), 0, 1, '#8C6D1F');
INSERT INTO memberships VALUES ('u-100', '_c943_1', 'student', '');
-- Noa Park's second course, with no instructor yet (CourseTimelineTest: her course card opens its overview)
INSERT INTO courses VALUES ('_c944_1', 'OCE-130', 'Waves and Tides', 'How waves form, travel and break on the shore.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', 'utc'), 0, 1, '#2F6F8F');
INSERT INTO memberships VALUES ('u-102', '_c944_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+09:00', 'utc'));

-- type: SharedConst.CourseOutlineType (0 document, 1 test, 2 assignment, 3 link, 4 folder, 5 discussion thread, 10 journal ...)
CREATE TABLE outline (id TEXT PRIMARY KEY, course_id TEXT, parent_id TEXT, position INTEGER, title TEXT, type INTEGER,
  description TEXT, body TEXT, file_name TEXT, file_url TEXT, created TEXT, due TEXT, visible INTEGER DEFAULT 1, is_new INTEGER DEFAULT 0);
INSERT INTO outline VALUES ('_o1_1', '_c101_1', '', 1, 'Week 1: The Ocean as a System', 4, 'Readings and activities for week 1.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', '+08:00', 'utc'), '', 1, 0);
INSERT INTO outline VALUES ('_o2_1', '_c101_1', '_o1_1', 1, 'Lecture notes: tides and currents', 0, 'Slides from the first lecture.', '<p>Tides are driven by the Moon and the Sun.</p>', 'tides-and-currents.pdf', 'files/_c101_1/tides-and-currents.pdf', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', '+08:05', 'utc'), '', 1, 0);
INSERT INTO outline VALUES ('_o3_1', '_c101_1', '_o1_1', 2, 'Field guide to coastal species', 3, 'External reference.', '', '', 'https://species.example/coastal', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', '+08:10', 'utc'), '', 1, 0);
-- a page of the week 1 folder with a file of its own: the attachment viewer lists the file, whose row opens it (CourseContentComponentTest)
INSERT INTO outline VALUES ('_o9442_1', '_c101_1', '_o1_1', 3, 'Harbor tide table', 0, 'High and low water for the field trip weeks.', '<p>Times are local; heights in metres above chart datum.</p>', 'harbor-tide-table.pdf', 'files/_c101_1/harbor-tide-table.pdf', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-20 days', '+08:00', 'utc'), '', 1, 0);
INSERT INTO outline VALUES ('_o4_1', '_c101_1', '', 2, 'Lab report 1: Plankton sampling', 2, 'Submit your plankton sampling report.', '<p>Write up your sampling method and results (max. 1500 words).</p>', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-101 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 1, 1);
INSERT INTO outline VALUES ('_o5_1', '_c101_1', '', 3, 'Quiz 1: Marine ecosystems', 1, 'Ten questions, one attempt.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-96 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+1 days', '+23:59', 'utc'), 1, 1);
INSERT INTO outline VALUES ('_o6_1', '_c101_1', '', 4, 'Discussion: Protecting coral reefs', 5, 'Share one conservation idea.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-94 days', '+08:00', 'utc'), '', 1, 0);
INSERT INTO outline VALUES ('_o7_1', '_c202_1', '', 1, 'Syllabus', 0, 'Course syllabus and schedule.', '<p>Weekly readings and two essays.</p>', 'syllabus.pdf', 'files/_c202_1/syllabus.pdf', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', '+08:00', 'utc'), '', 1, 0);
INSERT INTO outline VALUES ('_o8_1', '_c202_1', '', 2, 'Essay 1: The Hanseatic League', 2, 'Essay on trade networks.', '<p>2000 words, MLA style.</p>', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-103 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+4 days', '+23:59', 'utc'), 1, 1);
INSERT INTO outline VALUES ('_o10_1', '_c101_1', '', 5, 'Field methods forum', 14, 'Plan the sampling for the harbor field trip.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+2 days', '+23:59', 'utc'), 1, 0);
INSERT INTO outline VALUES ('_o11_1', '_c101_1', '_o10_1', 1, 'Choosing sampling stations', 5, 'Propose one station and say why.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:10', 'utc'), '', 1, 0);
INSERT INTO outline VALUES ('_o12_1', '_c101_1', '_o10_1', 2, 'Gear checklist', 5, 'What to bring on Saturday.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:20', 'utc'), '', 1, 0);
INSERT INTO outline VALUES ('_o13_1', '_c101_1', '', 6, 'Tide pool journal', 10, 'Record what you observe at each low tide.', '<p>One entry a week: the date, the station and the species you saw.</p>', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-75 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 1, 0);
INSERT INTO outline VALUES ('_o9_1', '_c303_1', '', 1, 'Problem set 1', 2, 'Regression exercises.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-104 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+2 days', '+23:59', 'utc'), 1, 0);
INSERT INTO outline VALUES ('_o14_1', '_c110_1', '', 1, 'Lab worksheet 1: Water salinity', 2, 'Measure the salinity at three stations.', '<p>Record your readings and compare them with the open-ocean average.</p>', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-102 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-10 days', '+23:59', 'utc'), 1, 0);
-- the sailing club's ungraded sign-up, due (a course without grades: its overview's next-due row, CourseDueDatesTest)
INSERT INTO outline VALUES ('_o9411_1', '_c941_1', '', 1, 'Regatta crew sign-up', 2, 'Put your name on a crew for the winter regatta.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', '+10:00', 'utc'), 1, 0);
-- the Bayview writing course's essay, on Casey's stream (SecondSchoolProfileTest)
INSERT INTO outline VALUES ('_o9811_1', '_c9811_1', '', 1, 'Essay draft: A place I know', 2, 'Two pages.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 1, 0);

CREATE TABLE announcements (id TEXT PRIMARY KEY, course_id TEXT, title TEXT, body TEXT, author_id TEXT, created TEXT);
INSERT INTO announcements VALUES ('_a1_1', '_c101_1', 'Field trip on Saturday', 'Meet at the harbor at 8:00. Bring boots.', 'u-200', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-7 days', '+10:00', 'utc'));
INSERT INTO announcements VALUES ('_a2_1', '_c202_1', 'Essay deadline', 'Essay 1 is due on 19 December.', 'u-200', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-10 days', '+09:00', 'utc'));
INSERT INTO announcements VALUES ('_a3_1', '_c101_1', 'Lab safety briefing', 'Read the lab safety sheet before Thursday''s plankton lab. Gloves and goggles are required.', 'u-200', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-12 days', '+14:30', 'utc'));
INSERT INTO announcements VALUES ('_a4_1', '_c101_1', 'Quiz 1 grades posted', 'Grades and feedback for Quiz 1 are now in the gradebook.', 'u-200', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-13 days', '+09:15', 'utc'));

-- kind: assignment | test
CREATE TABLE assessments (id TEXT PRIMARY KEY, course_id TEXT, outline_id TEXT, kind TEXT, title TEXT, instructions TEXT,
  due TEXT, points REAL, attempts_allowed INTEGER, column_id TEXT);
INSERT INTO assessments VALUES ('_as1_1', '_c101_1', '_o4_1', 'assignment', 'Lab report 1: Plankton sampling', 'Write up your sampling method and results.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 50, 2, '_gc1_1');
INSERT INTO assessments VALUES ('_as2_1', '_c101_1', '_o5_1', 'test', 'Quiz 1: Marine ecosystems', 'Ten questions, one attempt.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+1 days', '+23:59', 'utc'), 20, 1, '_gc2_1');
INSERT INTO assessments VALUES ('_as3_1', '_c202_1', '_o8_1', 'assignment', 'Essay 1: The Hanseatic League', '2000 words, MLA style.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+4 days', '+23:59', 'utc'), 100, 1, '_gc3_1');
INSERT INTO assessments VALUES ('_as4_1', '_c303_1', '_o9_1', 'assignment', 'Problem set 1', 'Regression exercises.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+2 days', '+23:59', 'utc'), 30, 3, '_gc4_1');
INSERT INTO assessments VALUES ('_as5_1', '_c110_1', '_o14_1', 'assignment', 'Lab worksheet 1: Water salinity', 'Record your readings and compare them with the open-ocean average.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-10 days', '+23:59', 'utc'), 25, 1, '_gc5_1');
-- the sailing club's sign-up: due, with no grades column (CourseDueDatesTest)
INSERT INTO assessments VALUES ('_as9411_1', '_c941_1', '_o9411_1', 'assignment', 'Regatta crew sign-up', 'Put your name on a crew for the winter regatta.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', '+10:00', 'utc'), 0, 1, '');

-- status: draft | submitted | graded
CREATE TABLE submissions (id TEXT PRIMARY KEY, assessment_id TEXT, user_id TEXT, attempt INTEGER, status TEXT, text TEXT,
  file_name TEXT, submitted TEXT, score REAL, feedback TEXT);
INSERT INTO submissions VALUES ('_sb1_1', '_as2_1', 'u-100', 1, 'graded', 'Answers: B, C, A, D, A, B, C, C, D, A', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+14:00', 'utc'), 17, 'Good work on the food web questions.');
INSERT INTO submissions VALUES ('_sb2_1', '_as1_1', 'u-101', 1, 'submitted', 'Sampling was done at three stations...', 'plankton-report.docx', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-9 days', '+20:00', 'utc'), NULL, '');
INSERT INTO submissions VALUES ('_sb3_1', '_as5_1', 'u-101', 1, 'graded', 'Pier: 34.1 ppt, estuary: 28.6 ppt, breakwater: 33.8 ppt.', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-10 days', '+16:00', 'utc'), 22, 'Clear method and careful readings. Explain why the estuary reading is lower.');

CREATE TABLE grades (id TEXT PRIMARY KEY, course_id TEXT, user_id TEXT, assessment_id TEXT, title TEXT, score REAL, possible REAL,
  grade_text TEXT, posted TEXT, is_overall INTEGER DEFAULT 0);
INSERT INTO grades VALUES ('_g1_1', '_c101_1', 'u-100', '_as2_1', 'Quiz 1: Marine ecosystems', 17, 20, '85%', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-13 days', '+09:00', 'utc'), 0);
INSERT INTO grades VALUES ('_g2_1', '_c101_1', 'u-100', '', 'Overall grade', 17, 20, 'B', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-13 days', '+09:00', 'utc'), 1);
INSERT INTO grades VALUES ('_g3_1', '_c202_1', 'u-100', '', 'Overall grade', NULL, 100, '-', '', 1);
INSERT INTO grades VALUES ('_g4_1', '_c110_1', 'u-101', '_as5_1', 'Lab worksheet 1: Water salinity', 22, 25, '88%', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-8 days', '+09:00', 'utc'), 0);

-- kind: course | personal | due
CREATE TABLE calendar (id TEXT PRIMARY KEY, course_id TEXT, user_id TEXT, title TEXT, description TEXT, start TEXT, end TEXT,
  location TEXT, kind TEXT);
INSERT INTO calendar VALUES ('_ev1_1', '_c101_1', '', 'Field trip: harbor sampling', 'Meet at the harbor.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+4 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+4 days', '+12:00', 'utc'), 'North Pier', 'course');
INSERT INTO calendar VALUES ('_ev2_1', '_c202_1', '', 'Guest lecture: shipwrecks', 'Room H-12.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+13:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+14:30', 'utc'), 'H-12', 'course');
INSERT INTO calendar VALUES ('_ev3_1', '', 'u-100', 'Study group', 'Library, 2nd floor.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-1 days', '+17:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-1 days', '+19:00', 'utc'), 'Library', 'personal');
-- the calendars a user has unchecked in the schedule's filter (a calendar without a row is shown): calendar_id is a
-- course's id or PERSONAL
CREATE TABLE calendar_preferences (user_id TEXT, calendar_id TEXT, checked INTEGER, PRIMARY KEY (user_id, calendar_id));

-- section: SharedConst.StreamSectionType (0 attention, 1 upcoming, 2 today, 3 recent ...);
-- type: SharedConst.StreamEventType (5 due today, 8 grade changed, 9 item added, 13 overdue, 15 upcoming with due date, 17 course added ...)
CREATE TABLE stream (id TEXT PRIMARY KEY, user_id TEXT, course_id TEXT, section INTEGER, type INTEGER, title TEXT, text TEXT,
  item_id TEXT, date TEXT, due TEXT, is_read INTEGER DEFAULT 0, dismissed INTEGER DEFAULT 0);
INSERT INTO stream VALUES ('_st1_1', 'u-100', '_c101_1', 1, 15, 'Lab report 1: Plankton sampling', 'Due 18 December', '_o4_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 0, 0);
INSERT INTO stream VALUES ('_st2_1', 'u-100', '_c202_1', 1, 15, 'Essay 1: The Hanseatic League', 'Due 19 December', '_o8_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-6 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+4 days', '+23:59', 'utc'), 0, 0);
INSERT INTO stream VALUES ('_st3_1', 'u-100', '_c101_1', 3, 8, 'Quiz 1: Marine ecosystems', 'Grade posted: 17/20', '_o5_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-13 days', '+09:00', 'utc'), '', 0, 0);
INSERT INTO stream VALUES ('_st4_1', 'u-100', '_c101_1', 3, 9, 'Field guide to coastal species', 'New content', '_o3_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+08:10', 'utc'), '', 1, 0);
INSERT INTO stream VALUES ('_st5_1', 'u-101', '_c303_1', 1, 15, 'Problem set 1', 'Due 17 December', '_o9_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-7 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+2 days', '+23:59', 'utc'), 0, 0);
-- Noa's lab report (PushDefaultsTest reaches the course's overview from it)
INSERT INTO stream VALUES ('_st10_1', 'u-102', '_c101_1', 1, 15, 'Lab report 1: Plankton sampling', 'Due 18 December', '_o4_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 0, 0);
INSERT INTO stream VALUES ('_st7_1', 'u-100', '_c101_1', 1, 15, 'Field methods forum', 'Due 17 December', '_o10_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+2 days', '+23:59', 'utc'), 1, 0);
INSERT INTO stream VALUES ('_st8_1', 'u-100', '_c101_1', 1, 15, 'Tide pool journal', 'Due 18 December', '_o13_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-75 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 1, 0);
INSERT INTO stream VALUES ('_st6_1', 'u-100', '_c101_1', 0, 13, 'Discussion: Protecting coral reefs', 'Past due', '_o6_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+23:59', 'utc'), 0, 0);
INSERT INTO stream VALUES ('_st9_1', 'u-100', '_c110_1', 3, 9, 'Lab worksheet 1: Water salinity', 'New content', '_o14_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:00', 'utc'), '', 1, 0);
-- the sailing club's sign-up on the stream: its course name opens the club's overview (CourseDueDatesTest)
INSERT INTO stream VALUES ('_st9411_1', 'u-100', '_c941_1', 1, 15, 'Regatta crew sign-up', 'Due 20 December', '_o9411_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+5 days', '+10:00', 'utc'), 1, 0);
-- Casey's essay on the stream: its course name opens the course's overview (SecondSchoolProfileTest)
INSERT INTO stream VALUES ('_st9811_1', 'u-9802', '_c9811_1', 1, 15, 'Essay draft: A place I know', 'Due 18 December', '_o9811_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+23:59', 'utc'), 1, 0);

CREATE TABLE messages (id TEXT PRIMARY KEY, course_id TEXT, thread_id TEXT, from_user TEXT, to_user TEXT, subject TEXT, body TEXT,
  sent TEXT, is_read INTEGER DEFAULT 0);
INSERT INTO messages VALUES ('_m1_1', '_c101_1', '_t1_1', 'u-200', 'u-100', 'Your lab report', 'Please add the station coordinates.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-8 days', '+16:00', 'utc'), 0);
INSERT INTO messages VALUES ('_m2_1', '_c101_1', '_t1_1', 'u-100', 'u-200', 'Re: Your lab report', 'Will do, thanks!', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-8 days', '+18:00', 'utc'), 1);
INSERT INTO messages VALUES ('_m3_1', '_c101_1', '_t2_1', 'u-200', 'u-100', 'Field trip gear', 'Waders are available at the boathouse from 7:30.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+08:15', 'utc'), 0);
INSERT INTO messages VALUES ('_m4_1', '_c202_1', '_t3_1', 'u-100', 'u-200', 'Essay sources', 'May I cite the port records from the city archive?', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-6 days', '+16:40', 'utc'), 1);
-- a conversation of a course that is not Ultra, which the student replies in (CourseMessageReplyTest)
INSERT INTO messages VALUES ('_m5_1', '_c202_1', '_t4_1', 'u-200', 'u-100', 'Wave tank booking', 'The wave tank is yours on Thursday from 14:00.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+10:00', 'utc'), 0);

-- kind: discussion | journal (its entries are its posts without a parent; a student sees their own) | group (a discussion group: its threads are the discussions whose outline items sit under its outline item)
CREATE TABLE discussions (id TEXT PRIMARY KEY, course_id TEXT, outline_id TEXT, title TEXT, description TEXT, kind TEXT, created TEXT);
INSERT INTO discussions VALUES ('_d1_1', '_c101_1', '_o6_1', 'Protecting coral reefs', 'Share one conservation idea.', 'discussion', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-94 days', '+08:00', 'utc'));
INSERT INTO discussions VALUES ('_dg1_1', '_c101_1', '_o10_1', 'Field methods forum', 'Plan the sampling for the harbor field trip.', 'group', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:00', 'utc'));
INSERT INTO discussions VALUES ('_d2_1', '_c101_1', '_o11_1', 'Choosing sampling stations', 'Propose one station and say why.', 'discussion', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:10', 'utc'));
INSERT INTO discussions VALUES ('_d3_1', '_c101_1', '_o12_1', 'Gear checklist', 'What to bring on Saturday.', 'discussion', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:20', 'utc'));
INSERT INTO discussions VALUES ('_j2_1', '_c101_1', '_o13_1', 'Tide pool journal', 'Record what you observe at each low tide.', 'journal', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-75 days', '+08:00', 'utc'));
INSERT INTO discussions VALUES ('_j1_1', '_c101_1', '', 'Field journal', 'Weekly reflections.', 'journal', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', '+08:00', 'utc'));
-- a discussion whose only post is the instructor's opening post, answered from its own thread screen (CourseDiscussionsTest)
INSERT INTO discussions VALUES ('_d4_1', '_c101_1', '', 'Rogue waves', 'What makes a wave twice as high as its neighbours?', 'discussion', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+08:00', 'utc'));

-- how a graded discussion (a graded group) is graded: its points possible and the grading criteria (rubric) it uses
CREATE TABLE discussion_grading (discussion_id TEXT PRIMARY KEY, points REAL, rubric_id TEXT);
INSERT INTO discussion_grading VALUES ('_dg1_1', 15, '_rb1_1');

-- what a journal's instructor lets its students write (an outline item's IsAllowedEntries / IsAllowedComments): new
-- entries, and comments on entries
CREATE TABLE journal_settings (discussion_id TEXT PRIMARY KEY, allow_entries INTEGER, allow_comments INTEGER);
INSERT INTO journal_settings VALUES ('_j2_1', 1, 1);
INSERT INTO journal_settings VALUES ('_j9101_1', 1, 1);

-- grading criteria (rubrics; GradeCriteriaService): criteria_type GradingCriteriaType (0 no points, 1 points,
-- 2 point range, 3 percentage, 4 percentage range); a rubric's rows (criteria) and each row's levels
CREATE TABLE rubrics (id TEXT PRIMARY KEY, course_id TEXT, title TEXT, description TEXT, criteria_type INTEGER);
INSERT INTO rubrics VALUES ('_rb1_1', '_c101_1', 'Field methods forum rubric', 'How the forum posts are graded.', 1);
CREATE TABLE rubric_rows (id TEXT PRIMARY KEY, rubric_id TEXT, position INTEGER, name TEXT, percent TEXT);
INSERT INTO rubric_rows VALUES ('_rr1_1', '_rb1_1', 1, 'Sampling plan', '67');
INSERT INTO rubric_rows VALUES ('_rr2_1', '_rb1_1', 2, 'Peer responses', '33');
CREATE TABLE rubric_levels (id TEXT PRIMARY KEY, row_id TEXT, position INTEGER, name TEXT, description TEXT, points TEXT);
INSERT INTO rubric_levels VALUES ('_rl1_1', '_rr1_1', 1, 'Excellent', 'A station with a clear reason and a sampling method.', '10');
INSERT INTO rubric_levels VALUES ('_rl2_1', '_rr1_1', 2, 'Proficient', 'A station with a reason, the method left open.', '7');
INSERT INTO rubric_levels VALUES ('_rl3_1', '_rr1_1', 3, 'Needs improvement', 'A station named without a reason.', '3');
INSERT INTO rubric_levels VALUES ('_rl4_1', '_rr2_1', 1, 'Excellent', 'Two or more replies that build on a classmate''s plan.', '5');
INSERT INTO rubric_levels VALUES ('_rl5_1', '_rr2_1', 2, 'Proficient', 'One reply that builds on a classmate''s plan.', '3');
INSERT INTO rubric_levels VALUES ('_rl6_1', '_rr2_1', 3, 'Needs improvement', 'Replies that only agree.', '1');
-- how an assessment is graded with a rubric (InstSubmissionService's IsRubricGrading, the course work's rubric):
-- the lab course's second worksheet uses the lab worksheet rubric; Noa Park takes the lab course and has handed it in,
-- not graded yet (AssessmentGradingTest, AssessmentFeedbackTest)
CREATE TABLE assessment_grading (assessment_id TEXT PRIMARY KEY, rubric_id TEXT);
INSERT INTO memberships VALUES ('u-102', '_c110_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+17:00', 'utc'));
INSERT INTO outline VALUES ('_o15_1', '_c110_1', '', 3, 'Lab worksheet 2: Dissolved oxygen', 2, 'Measure the dissolved oxygen at the pier and the estuary.', '<p>Record your readings and say which station suits the oyster beds.</p>', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-18 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+23:59', 'utc'), 1, 0);
INSERT INTO assessments VALUES ('_as6_1', '_c110_1', '_o15_1', 'assignment', 'Lab worksheet 2: Dissolved oxygen', 'Record your readings and say which station suits the oyster beds.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+23:59', 'utc'), 25, 1, '_gc6_1');
INSERT INTO submissions VALUES ('_sb4_1', '_as6_1', 'u-102', 1, 'submitted', 'Pier: 7.9 mg/L, estuary: 6.1 mg/L. The pier suits the oyster beds.', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+18:20', 'utc'), NULL, '');
INSERT INTO rubrics VALUES ('_rb2_1', '_c110_1', 'Lab worksheet rubric', 'How the lab worksheets are graded.', 1);
INSERT INTO rubric_rows VALUES ('_rr3_1', '_rb2_1', 1, 'Readings', '60');
INSERT INTO rubric_rows VALUES ('_rr4_1', '_rb2_1', 2, 'Explanation', '40');
INSERT INTO rubric_levels VALUES ('_rl7_1', '_rr3_1', 1, 'Complete', 'Every station measured and recorded.', '15');
INSERT INTO rubric_levels VALUES ('_rl8_1', '_rr3_1', 2, 'Partial', 'A station missing or a reading without its unit.', '8');
INSERT INTO rubric_levels VALUES ('_rl9_1', '_rr4_1', 1, 'Clear', 'The choice of station follows from the readings.', '10');
INSERT INTO rubric_levels VALUES ('_rl10_1', '_rr4_1', 2, 'Unclear', 'A station chosen without a reason.', '4');
INSERT INTO assessment_grading VALUES ('_as6_1', '_rb2_1');
-- the level of each rubric row a grader chose for a submission (InstGradingService's draft with the rubric)
CREATE TABLE submission_rubric_levels (submission_id TEXT, row_id TEXT, level_id TEXT, PRIMARY KEY (submission_id, row_id));

CREATE TABLE posts (id TEXT PRIMARY KEY, discussion_id TEXT, parent_id TEXT, user_id TEXT, title TEXT, body TEXT, posted TEXT,
  is_read INTEGER DEFAULT 0);
INSERT INTO posts VALUES ('_p1_1', '_d1_1', '', 'u-101', 'Reduce runoff', 'Limiting fertilizer runoff helps reefs recover.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-12 days', '+12:00', 'utc'), 0);
INSERT INTO posts VALUES ('_p2_1', '_d1_1', '_p1_1', 'u-100', 'Re: Reduce runoff', 'Agreed, and mangroves filter it too.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-11 days', '+09:30', 'utc'), 1);
INSERT INTO posts VALUES ('_p4_1', '_d2_1', '', 'u-200', 'Choosing sampling stations', 'Propose one station and say why.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:10', 'utc'), 1);
INSERT INTO posts VALUES ('_p5_1', '_d2_1', '_p4_1', 'u-101', 'Re: Choosing sampling stations', 'The north pier: calm water at low tide.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-23 days', '+10:00', 'utc'), 1);
INSERT INTO posts VALUES ('_p6_1', '_d3_1', '', 'u-200', 'Gear checklist', 'Boots, gloves and a labelled sample jar each.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-25 days', '+08:20', 'utc'), 1);
INSERT INTO posts VALUES ('_p7_1', '_j2_1', '', 'u-100', 'Week 6', 'Found three hermit crabs under the north pier.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-66 days', '+18:00', 'utc'), 1);
INSERT INTO posts VALUES ('_p8_1', '_j2_1', '_p7_1', 'u-200', 'Re: Week 6', 'Good detail. Note the water temperature next time.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-65 days', '+09:00', 'utc'), 0);
INSERT INTO posts VALUES ('_p9_1', '_j2_1', '', 'u-100', 'Week 7', 'Two sea stars and a kelp crab at the south jetty.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-59 days', '+18:30', 'utc'), 1);
INSERT INTO posts VALUES ('_p10_1', '_j2_1', '', 'u-101', 'Week 6', 'Anemones everywhere at the breakwater.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-66 days', '+19:00', 'utc'), 1);
INSERT INTO posts VALUES ('_p3_1', '_j1_1', '', 'u-100', 'Week 1', 'Saw my first sea slug today.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-100 days', '+20:00', 'utc'), 1);
INSERT INTO posts VALUES ('_p11_1', '_d4_1', '', 'u-200', 'Rogue waves', 'Sailors told of walls of water; the Draupner wave of 1995 was measured. What makes one?', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-14 days', '+08:00', 'utc'), 1);

-- field: the profile's field name as the app's ProfileDetails reads it (Pronouns, MobilePhone, City, Country, ...)
CREATE TABLE profile_fields (user_id TEXT, field TEXT, value TEXT, visibility TEXT, PRIMARY KEY (user_id, field));
INSERT INTO profile_fields VALUES ('u-100', 'Pronouns', 'they/them', 'everyone');
INSERT INTO profile_fields VALUES ('u-100', 'MobilePhone', '+1 555 0100', 'instructors');
INSERT INTO profile_fields VALUES ('u-100', 'City', 'Harbor City', 'everyone');
INSERT INTO profile_fields VALUES ('u-100', 'Country', 'US', 'everyone');
INSERT INTO profile_fields VALUES ('u-100', 'PreferredDisplayName', 'Jordan', 'everyone');
INSERT INTO profile_fields VALUES ('u-100', 'OtherName', 'Jo', 'everyone');
INSERT INTO profile_fields VALUES ('u-100', 'AllowDisplayName', '1', 'everyone');
-- a student whose AllowDisplayName is off: may not choose how the name shows (the additional name screen offers no choice)
INSERT INTO profile_fields VALUES ('u-101', 'OtherName', 'Sammy', 'everyone');
INSERT INTO profile_fields VALUES ('u-101', 'AllowDisplayName', '0', 'everyone');

-- the institution's profile field settings (ProfileDetails' FieldPermissions): field by its FieldPermissions name;
-- editable: users may change it; hidden: users may hide it from others
CREATE TABLE profile_field_permissions (institution_id TEXT, field TEXT, editable INTEGER, hidden INTEGER,
  PRIMARY KEY (institution_id, field));
INSERT INTO profile_field_permissions VALUES ('inst-1', 'OtherName', 1, 0);

-- the institution's password rules (ProfileService password settings; UpdatePassword refuses a password that breaks one)
-- user_can_change: whether users may change their own password (the profile's password row)
CREATE TABLE password_policy (institution_id TEXT PRIMARY KEY, min_length INTEGER, max_length INTEGER,
  numeric_required INTEGER, uppercase_required INTEGER, lowercase_required INTEGER, special_required INTEGER,
  user_can_change INTEGER);
INSERT INTO password_policy VALUES ('inst-1', 8, 32, 1, 1, 1, 1, 1);

-- the institution's pronoun list (the profile's pronoun screen); status: APPROVED | PENDING (asked for by a user)
CREATE TABLE pronouns (institution_id TEXT, id TEXT, name TEXT, status TEXT, PRIMARY KEY (institution_id, id));
INSERT INTO pronouns VALUES ('inst-1', 'pr-1', 'he/him', 'APPROVED');
INSERT INTO pronouns VALUES ('inst-1', 'pr-2', 'she/her', 'APPROVED');
INSERT INTO pronouns VALUES ('inst-1', 'pr-3', 'they/them', 'APPROVED');
INSERT INTO pronouns VALUES ('inst-1', 'pr-4', 'ze/zir', 'APPROVED');

-- channel: push | email | stream
CREATE TABLE notification_settings (user_id TEXT, setting TEXT, channel TEXT, enabled INTEGER, PRIMARY KEY (user_id, setting, channel));
INSERT INTO notification_settings VALUES ('u-100', 'due_date', 'push', 1);
INSERT INTO notification_settings VALUES ('u-100', 'grade_posted', 'push', 1);
INSERT INTO notification_settings VALUES ('u-100', 'announcement', 'push', 1);
INSERT INTO notification_settings VALUES ('u-100', 'announcement', 'email', 0);
-- the push categories as the app's push settings screen names them (NotificationSettingsKey): new content and
-- discussions, new grades and feedback, upcoming due dates, discussion responses, new course messages
INSERT INTO notification_settings VALUES ('u-100', 'AVAIL', 'push', 1);
INSERT INTO notification_settings VALUES ('u-100', 'GRA_UPDATED', 'push', 1);
INSERT INTO notification_settings VALUES ('u-100', 'DUE', 'push', 1);
INSERT INTO notification_settings VALUES ('u-100', 'DISC_RESPONSE', 'push', 1);
INSERT INTO notification_settings VALUES ('u-100', 'CM_RCVD', 'push', 1);
-- the institution's push categories with their defaults: the rows of no user (user_id ''), which answer for a user
-- who has no row of the category
INSERT INTO notification_settings VALUES ('', 'AVAIL', 'push', 1);
INSERT INTO notification_settings VALUES ('', 'GRA_UPDATED', 'push', 1);
INSERT INTO notification_settings VALUES ('', 'DUE', 'push', 1);
INSERT INTO notification_settings VALUES ('', 'DISC_RESPONSE', 'push', 1);
INSERT INTO notification_settings VALUES ('', 'CM_RCVD', 'push', 1);
-- general push settings: remind of due dates this many days ahead; discussion responses from
-- everyone (E) or from instructors only (I)
CREATE TABLE notification_general_settings (user_id TEXT, name TEXT, value TEXT, can_user_change INTEGER, PRIMARY KEY (user_id, name));
INSERT INTO notification_general_settings VALUES ('u-100', 'reminder_interval', '2', 1);
INSERT INTO notification_general_settings VALUES ('u-100', 'push_discussion_response_recipients', 'E', 1);
-- their defaults (no user)
INSERT INTO notification_general_settings VALUES ('', 'reminder_interval', '1', 1);
INSERT INTO notification_general_settings VALUES ('', 'push_discussion_response_recipients', 'E', 1);

-- The settings of an Ultra institution's profile and notifications (SettingsService).
-- The institution's language packs: the settings' language entry lists the available ones; a user's language
-- is users.locale (the pack of that locale names it).
CREATE TABLE language_packs (id TEXT PRIMARY KEY, locale TEXT UNIQUE, name TEXT, is_default INTEGER, is_available INTEGER,
  left_to_right INTEGER, sort INTEGER);
INSERT INTO language_packs VALUES ('_lp91_1', 'en-US', 'English (United States)', 1, 1, 1, 1);
INSERT INTO language_packs VALUES ('_lp91_2', 'es-ES', 'Español (España)', 0, 1, 1, 2);
INSERT INTO language_packs VALUES ('_lp91_3', 'fr-FR', 'Français (France)', 0, 1, 1, 3);
INSERT INTO language_packs VALUES ('_lp91_4', 'de-DE', 'Deutsch (Deutschland)', 0, 0, 1, 4);
-- who may see a user's profile: visibility_scope 0 anyone on the platform, 1 anyone in my courses, 2 administrators
-- and other instructors; and which of the profile's parts show
CREATE TABLE profile_privacy (user_id TEXT PRIMARY KEY, visibility_scope INTEGER, show_work_info INTEGER,
  show_contact_info INTEGER, show_address_info INTEGER, show_email_info INTEGER);
INSERT INTO profile_privacy VALUES ('u-100', 1, 1, 1, 1, 1);
-- email notifications: whether a user gets them, how (email_delivery 0 right away, 1 once a day) and through which
-- distributor; the institution's email categories (a child names its parent), each user's choice being the
-- notification_settings row of channel 'email' for the category
CREATE TABLE email_notification_settings (user_id TEXT PRIMARY KEY, distributor_name TEXT, email_delivery INTEGER, enabled INTEGER);
INSERT INTO email_notification_settings VALUES ('u-100', 'harbor-state-email', 0, 1);
-- the default for a user who has no row (no user)
INSERT INTO email_notification_settings VALUES ('', 'harbor-state-email', 0, 1);
CREATE TABLE email_notification_items (id TEXT PRIMARY KEY, parent_id TEXT, category TEXT, label TEXT, can_user_change INTEGER,
  sort INTEGER);
INSERT INTO email_notification_items VALUES ('_en91_1', NULL, 'announcement', 'Course announcements', 1, 1);
INSERT INTO email_notification_items VALUES ('_en91_2', NULL, 'due_date', 'Due dates', 1, 2);
INSERT INTO email_notification_items VALUES ('_en91_3', NULL, 'grade_posted', 'Grades posted', 1, 3);
INSERT INTO email_notification_items VALUES ('_en91_4', NULL, 'discussions', 'Discussions', 1, 4);
INSERT INTO email_notification_items VALUES ('_en91_5', NULL, 'discussion_activity', 'Discussion activity', 1, 5);
INSERT INTO email_notification_items VALUES ('_en91_6', '_en91_5', 'discussion_reply', 'Replies to my posts', 1, 6);
INSERT INTO email_notification_items VALUES ('_en91_7', '_en91_5', 'discussion_instructor', 'Posts from instructors', 0, 7);
INSERT INTO notification_settings VALUES ('u-100', 'due_date', 'email', 1);
INSERT INTO notification_settings VALUES ('u-100', 'grade_posted', 'email', 1);
INSERT INTO notification_settings VALUES ('u-100', 'discussions', 'email', 1);
INSERT INTO notification_settings VALUES ('u-100', 'discussion_activity', 'email', 1);
INSERT INTO notification_settings VALUES ('u-100', 'discussion_reply', 'email', 1);
INSERT INTO notification_settings VALUES ('u-100', 'discussion_instructor', 'email', 0);
-- the email categories' defaults (no user: for a user who has no row of the category)
INSERT INTO notification_settings VALUES ('', 'announcement', 'email', 1);
INSERT INTO notification_settings VALUES ('', 'due_date', 'email', 1);
INSERT INTO notification_settings VALUES ('', 'grade_posted', 'email', 1);
INSERT INTO notification_settings VALUES ('', 'discussions', 'email', 1);
INSERT INTO notification_settings VALUES ('', 'discussion_activity', 'email', 1);
INSERT INTO notification_settings VALUES ('', 'discussion_reply', 'email', 1);
INSERT INTO notification_settings VALUES ('', 'discussion_instructor', 'email', 0);
-- the activity stream's notifications: the institution's items by the stream settings' field (SettingsStream) with
-- the field's title, each user's choice being the notification_settings row of channel 'stream' for the category
CREATE TABLE stream_notification_items (id TEXT PRIMARY KEY, stream_field TEXT, title TEXT, category TEXT, label TEXT,
  sort INTEGER);
INSERT INTO stream_notification_items VALUES ('_sn91_1', 'InstitutionAnnouncements', 'Institution announcements', 'INST_ANNOUNCEMENT', 'Institution announcements', 1);
INSERT INTO stream_notification_items VALUES ('_sn91_2', 'CourseAnnouncements', 'Course and organization announcements', 'COURSE_ANNOUNCEMENT', 'Course and organization announcements', 2);
INSERT INTO stream_notification_items VALUES ('_sn91_3', 'GradedItemDue', 'Graded item due', 'DUE_SOON', 'Graded item due soon', 3);
INSERT INTO stream_notification_items VALUES ('_sn91_4', 'NewContent', 'New content', 'ASSESSMENT_ADDED', 'Assessment added', 4);
INSERT INTO stream_notification_items VALUES ('_sn91_5', 'NewContent', 'New content', 'CONTENT_ADDED', 'Content added', 5);
INSERT INTO stream_notification_items VALUES ('_sn91_6', 'GradesPosted', 'Grades posted', 'GRADE_POSTED', 'Grades posted', 6);
INSERT INTO stream_notification_items VALUES ('_sn91_7', 'Discussion', 'New discussion', 'NEW_DISCUSSION', 'New discussion', 7);
INSERT INTO stream_notification_items VALUES ('_sn91_8', 'DiscussionActivity', 'Discussion activity', 'MY_RESPONSES', 'Activity on my responses', 8);
INSERT INTO stream_notification_items VALUES ('_sn91_9', 'DiscussionActivity', 'Discussion activity', 'REPLIED_RESPONSES', 'Activity on responses I have replied to', 9);
INSERT INTO stream_notification_items VALUES ('_sn91_10', 'DiscussionActivity', 'Discussion activity', 'INSTRUCTOR_RESPONSES', 'Responses from instructors', 10);
INSERT INTO stream_notification_items VALUES ('_sn91_11', 'Calendar', 'New calendar event', 'CALENDAR_EVENT', 'New calendar event', 11);
INSERT INTO notification_settings VALUES ('u-100', 'INST_ANNOUNCEMENT', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'COURSE_ANNOUNCEMENT', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'DUE_SOON', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'ASSESSMENT_ADDED', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'CONTENT_ADDED', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'GRADE_POSTED', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'NEW_DISCUSSION', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'MY_RESPONSES', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'REPLIED_RESPONSES', 'stream', 0);
INSERT INTO notification_settings VALUES ('u-100', 'INSTRUCTOR_RESPONSES', 'stream', 1);
INSERT INTO notification_settings VALUES ('u-100', 'CALENDAR_EVENT', 'stream', 1);
-- the stream items' defaults (no user)
INSERT INTO notification_settings VALUES ('', 'INST_ANNOUNCEMENT', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'COURSE_ANNOUNCEMENT', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'DUE_SOON', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'ASSESSMENT_ADDED', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'CONTENT_ADDED', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'GRADE_POSTED', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'NEW_DISCUSSION', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'MY_RESPONSES', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'REPLIED_RESPONSES', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'INSTRUCTOR_RESPONSES', 'stream', 1);
INSERT INTO notification_settings VALUES ('', 'CALENDAR_EVENT', 'stream', 1);

-- the institution's tools: its institution page (the path of its responsive page, joined to the institution's url) and
-- its Assist service (UtilityService::Get/RefreshBBAssistConfigFromServer: whether it is on, and its page)
CREATE TABLE institution_tools (institution_id TEXT PRIMARY KEY, page_path TEXT, assist_enabled INTEGER, assist_url TEXT,
  assist_extension_id TEXT, assist_handle_id TEXT);
INSERT INTO institution_tools VALUES ('inst-1', '/ultra/institution-page', 1, 'https://learn.harbor-state.example/ultra/tools/assist',
  'assist-ext-1', 'assist');

CREATE TABLE features (name TEXT PRIMARY KEY, enabled INTEGER);
INSERT INTO features VALUES ('new_relic_logging', 0);
INSERT INTO features VALUES ('display_color_setting', 1);
INSERT INTO features VALUES ('course_messages', 1);
INSERT INTO features VALUES ('ORIGINAL_COURSE_MESSAGE_ENABLED', 1);
INSERT INTO features VALUES ('MESSAGES_CATALOG_ENABLED', 1);
INSERT INTO features VALUES ('offline_content', 1);
INSERT INTO features VALUES ('PAGE_COURSE_DISCUSSION', 1);
INSERT INTO features VALUES ('NAV_MENU_CALENDAR', 1);
INSERT INTO features VALUES ('PAGE_COURSE_OFFLINE', 1);


-- server-driven parameters (UtilityService::Get/RefreshServerDrivenParameters): the app's help and policy pages
-- by SharedConst.SDPKey name; a LOCALIZED_ key, when present, names the page in the device's language
CREATE TABLE server_params (name TEXT PRIMARY KEY, value TEXT);
INSERT INTO server_params VALUES ('NEED_HELP_PAGE_URL', 'https://help.learn.example/student/en/');
INSERT INTO server_params VALUES ('COLLAB_NEED_HELP_PAGE_URL', 'https://help.learn.example/collaborate/en/');
INSERT INTO server_params VALUES ('TERM_OF_USE_URL', 'https://help.learn.example/legal/terms-of-use.html');
INSERT INTO server_params VALUES ('PRIVACY_POLICY_URL', 'https://help.learn.example/legal/privacy-policy.html');
INSERT INTO server_params VALUES ('ACCESSIBILITY_URL', 'https://help.learn.example/student/en/accessibility.html');
INSERT INTO server_params VALUES ('RELEASE_NOTES_URL', 'https://help.learn.example/student/en/release-notes.html');
-- each school's institutional policy page (UtilityService::Get/RefreshPrivacyPolicy; the login reads it)
CREATE TABLE institution_policy (institution_id TEXT PRIMARY KEY, url TEXT);
INSERT INTO institution_policy VALUES ('inst-1', 'https://learn.harbor-state.example/policies/acceptable-use.html');
INSERT INTO institution_policy VALUES ('inst-9801', 'https://learn.bayview-cc.example/policies/acceptable-use.html');
-- a school's alternative banner image (BannerImageService::RefreshBannerImage), a file of the store's folder on the school's
-- host, which the app fetches after a login (UnreadCountAndBannerTest); a school without a row has none
CREATE TABLE institution_banner (institution_id TEXT PRIMARY KEY, alt_banner_image TEXT);
INSERT INTO institution_banner VALUES ('inst-1', '/files/branding/harbor-state-banner.png');

-- what the app's feedback screen sent (DataService::PostFeedback writes here); empty at first
CREATE TABLE feedback (id TEXT PRIMARY KEY, user_id TEXT, feedback TEXT, contact_info TEXT, receivers TEXT, created TEXT);
-- what the About screen's app feedback form sent (UtilityService::PostFeedback writes here), each field one row: Category,
-- Title, Content, Email, File and the form's named values (overall_rating, ..., Tell_us_more: the comment); empty at first
CREATE TABLE app_feedback (id TEXT, user_id TEXT, name TEXT, value TEXT, created TEXT, PRIMARY KEY (id, name));

-- the login screen's saved accounts, by the school's name that it looks them up by (domain_name; SharedCredentialService::SaveUserCredential writes
-- here when the user saves the account the login offers to; GetManageAccounts, DeleteSavedAccount); empty at first
CREATE TABLE saved_accounts (user_id TEXT, user_name TEXT, password TEXT, school_id TEXT, domain_name TEXT,
  PRIMARY KEY (user_id, school_id));
-- the login screen's recent schools: each school chosen, with the text of the search that found it
-- (SharedCredentialService::SetMySchool writes here; SharedInstitutionService::GetRecentSearchInstitutionList); empty at first
CREATE TABLE recent_schools (institution_id TEXT PRIMARY KEY, search_text TEXT);

-- The institution's session policy: a session ends after idle_timeout_seconds without activity (the session
-- cookie's "expires"), and, where max_lifetime_seconds is not 0, at the latest that long after the login (the
-- app warns warning_seconds before: ProfileService::LoadTimeSessionInactive).
CREATE TABLE session_policy (institution_id TEXT PRIMARY KEY, idle_timeout_seconds INTEGER, max_lifetime_seconds INTEGER,
  warning_seconds INTEGER);
INSERT INTO session_policy VALUES ('inst-1', 10800, 28800, 300);

-- A course's live classroom sessions (CollabService): type by SharedConst.CollabSessionType (0 the course room,
-- always there while unlocked; 2 a scheduled course session), the times its room opens and closes (empty: no end
-- date), how many minutes before the start a user may join, and the address a client launches it at
CREATE TABLE collab_sessions (id TEXT PRIMARY KEY, course_id TEXT, type INTEGER, name TEXT, description TEXT,
  start TEXT, end TEXT, early_minutes INTEGER, is_locked INTEGER, allow_guest INTEGER, guest_link TEXT, launch_url TEXT);
INSERT INTO collab_sessions VALUES ('cs-202-room', '_c202_1', 0, 'Maritime History course room', 'The course''s open room',
  strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-105 days', 'utc'), '', 0, 0, 0, '', 'https://collab.harbor-state.example/launch/cs-202-room');
INSERT INTO collab_sessions VALUES ('cs-202-office', '_c202_1', 2, 'Office hours: essay questions', 'Bring your questions on Essay 1.',
  strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+1 days', '+15:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+1 days', '+16:00', 'utc'), 15, 0, 0, '', 'https://collab.harbor-state.example/launch/cs-202-office');
INSERT INTO collab_sessions VALUES ('cs-202-review', '_c202_1', 2, 'Final exam review', 'A walk through the term''s topics.',
  strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+17:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+3 days', '+18:30', 'utc'), 15, 0, 1, 'https://collab.harbor-state.example/guest/cs-202-review',
  'https://collab.harbor-state.example/launch/cs-202-review');

-- A second institution, whose students have the planner (NAV_MENU_PLANNER): Riley Chen, who has set up the planner
-- (personal info and interests given), and Casey Morgan, who has not yet (the planner starts with its getting-started pages)
INSERT INTO institution VALUES ('inst-9801', 'Bayview Community College', 'https://learn.bayview-cc.example', 'US',
  'bcc-client', 0, '4.0.0', 0, '{"guestAccess":false}');
INSERT INTO users VALUES ('u-9801', 'riley.chen', 'Tideline#48', 'Riley', 'Chen', 'riley.chen@bayview-cc.example', 'student', 'B2048', '', 'en-US');
INSERT INTO users VALUES ('u-9802', 'casey.morgan', 'Seawall#31', 'Casey', 'Morgan', 'casey.morgan@bayview-cc.example', 'student', 'B2051', '', 'en-US');
INSERT INTO session_policy VALUES ('inst-9801', 10800, 28800, 300);

-- what an institution turns on or off apart from the features above (UtilityService's feature list for the chosen school:
-- a row here takes the place of the row of the same name above)
CREATE TABLE institution_features (institution_id TEXT, name TEXT, enabled INTEGER, PRIMARY KEY (institution_id, name));
INSERT INTO institution_features VALUES ('inst-9801', 'NAV_MENU_PLANNER', 1);

-- an institution's advising office, the contact its students reach from the planner (SharedInstitution's email and phone)
CREATE TABLE institution_contacts (institution_id TEXT PRIMARY KEY, email TEXT, phone TEXT);
INSERT INTO institution_contacts VALUES ('inst-9801', 'advising@bayview-cc.example', '555-0148');

-- a student's planner preferences (PlannerFTUEService): the kind of school (0 technical or trade school, 1 community college,
-- 2 public university, 3 private university), how the student feels about loans (0 none .. 4 overwhelmed) and about the major
-- (0 no major .. 4 unhappy), -1 where not answered; the three interests, comma-separated planner ids (a foundation such as
-- 105 "working with others", then two fields such as 53 design, 52 business). A student without a row has answered nothing.
CREATE TABLE planner_preferences (user_id TEXT PRIMARY KEY, institution_type INTEGER, feeling_on_loan INTEGER,
  feeling_on_major INTEGER, interests TEXT);
INSERT INTO planner_preferences VALUES ('u-9801', 1, 2, 2, '105,53,52');

-- the planner's discover pages (DiscoverService): careers with the planner interest they suit (interest ids as in
-- planner_preferences), majors and skills, and what a career asks for (its majors and skills). The discover page
-- lists the careers of the student's interests and their majors; a career's page its majors and skills and the
-- careers that share them; a major's or a skill's page the careers that ask for it.
CREATE TABLE planner_careers (id TEXT PRIMARY KEY, name TEXT, description TEXT, interest TEXT);
INSERT INTO planner_careers VALUES ('car-9801', 'Graphic Designer', 'Plans and makes visual concepts for print and screen.', '53');
INSERT INTO planner_careers VALUES ('car-9802', 'User Experience Designer', 'Studies how people use products and designs them to fit.', '53');
INSERT INTO planner_careers VALUES ('car-9803', 'Marketing Coordinator', 'Runs campaigns and the materials that go with them.', '52');
INSERT INTO planner_careers VALUES ('car-9804', 'Small Business Owner', 'Starts and runs a business of their own.', '52');
INSERT INTO planner_careers VALUES ('car-9805', 'Registered Nurse', 'Cares for patients in hospitals and clinics.', '57');
CREATE TABLE planner_majors (id TEXT PRIMARY KEY, name TEXT);
INSERT INTO planner_majors VALUES ('maj-9801', 'Graphic Design (AAS)');
INSERT INTO planner_majors VALUES ('maj-9802', 'Business Administration (AA)');
INSERT INTO planner_majors VALUES ('maj-9803', 'Digital Media Arts (AAS)');
INSERT INTO planner_majors VALUES ('maj-9804', 'Nursing (ADN)');
CREATE TABLE planner_skills (id TEXT PRIMARY KEY, name TEXT);
INSERT INTO planner_skills VALUES ('skl-9801', 'Typography');
INSERT INTO planner_skills VALUES ('skl-9802', 'Prototyping');
INSERT INTO planner_skills VALUES ('skl-9803', 'Budgeting');
INSERT INTO planner_skills VALUES ('skl-9804', 'Social media marketing');
-- kind: major | skill
CREATE TABLE planner_career_links (career_id TEXT, kind TEXT, item_id TEXT, PRIMARY KEY (career_id, kind, item_id));
INSERT INTO planner_career_links VALUES ('car-9801', 'major', 'maj-9801');
INSERT INTO planner_career_links VALUES ('car-9801', 'major', 'maj-9803');
INSERT INTO planner_career_links VALUES ('car-9801', 'skill', 'skl-9801');
INSERT INTO planner_career_links VALUES ('car-9802', 'major', 'maj-9803');
INSERT INTO planner_career_links VALUES ('car-9802', 'skill', 'skl-9802');
INSERT INTO planner_career_links VALUES ('car-9803', 'major', 'maj-9802');
INSERT INTO planner_career_links VALUES ('car-9803', 'skill', 'skl-9804');
INSERT INTO planner_career_links VALUES ('car-9804', 'major', 'maj-9802');
INSERT INTO planner_career_links VALUES ('car-9804', 'skill', 'skl-9803');
INSERT INTO planner_career_links VALUES ('car-9805', 'major', 'maj-9804');

-- offline content (svc_offline_content.cpp): the courses whose content the institution lets students download for offline
-- use, and what a user downloaded (status: SharedConst.CourseOutlineDownloadStatus, 0 none, 3 done, 7 partly)
CREATE TABLE course_offline (course_id TEXT PRIMARY KEY, supported INTEGER);
INSERT INTO course_offline VALUES ('_c202_1', 1);
INSERT INTO course_offline VALUES ('_c101_1', 1);
CREATE TABLE offline_downloads (user_id TEXT, course_id TEXT, outline_id TEXT, status INTEGER, PRIMARY KEY (user_id, outline_id));

-- items that the institution's responsive web pages show in place of the app's own screens: the page's path, relative to
-- the institution's url (the core's RwdUrl of the outline item; the stream opens such an item as that page)
CREATE TABLE outline_rwd (outline_id TEXT PRIMARY KEY, rwd_path TEXT);
INSERT INTO outline (id, course_id, parent_id, position, title, type, description, body, file_name, file_url, created, due, visible, is_new)
  VALUES ('_o951_1', '_c202_1', '', 3, 'Map quiz: Hanseatic ports', 1, 'Place the ports of the League on the map.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+08:00', 'utc'), '', 1, 0);
INSERT INTO outline_rwd VALUES ('_o951_1', '/ultra/courses/_c202_1/outline/assessment/_o951_1/overview');
INSERT INTO stream VALUES ('_st951_1', 'u-100', '_c202_1', 3, 9, 'Map quiz: Hanseatic ports', 'New content', '_o951_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+08:00', 'utc'), '', 1, 0);

-- a document of the lab course, whose settings its teaching assistant (Jordan) may open and edit
INSERT INTO outline (id, course_id, parent_id, position, title, type, description, body, file_name, file_url, created, due, visible, is_new)
  VALUES ('_o952_1', '_c110_1', '', 2, 'Lab safety sheet', 0, 'Read before the first lab.', '<p>Wear gloves and goggles at every station.</p>', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-104 days', '+08:00', 'utc'), '', 1, 0);
-- the institution's grade display settings (UtilityService::LoadGradeDisplaySetting) for each course view: the digits a
-- grade shows, the characters a grade input takes, the rounding mode (SharedConst.RoundingMode: 4 HALF_UP)
CREATE TABLE grade_display_settings (institution_id TEXT, course_view TEXT, digit_count INTEGER, input_character_count INTEGER,
  rounding_mode INTEGER, PRIMARY KEY (institution_id, course_view));
INSERT INTO grade_display_settings VALUES ('inst-1', 'ultra', 2, 7, 4);
INSERT INTO grade_display_settings VALUES ('inst-1', 'original', 2, 7, 4);

-- An Ultra course of the sample student (the app takes a course for Ultra when "ULTRA" is in its id: its
-- assessments then ask for their access code on the assessment's own screen) with a quiz that needs an access code
INSERT INTO courses VALUES ('_ULTRA_c961_1', 'OCE-261', 'Coastal Oceanography', 'Waves, tides and the shaping of coastlines.', 'Fall 2026', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-91 days', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+47 days', 'utc'), 1, 1, '#2A7F8F');
INSERT INTO memberships VALUES ('u-100', '_ULTRA_c961_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-5 days', '+12:00', 'utc'));
INSERT INTO memberships VALUES ('u-200', '_ULTRA_c961_1', 'instructor', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+09:00', 'utc'));
INSERT INTO outline VALUES ('_o961_1', '_ULTRA_c961_1', '', 1, 'Quiz 1: Waves and tides', 1, 'Ten questions, one attempt. The access code is given in class.', '', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+28 days', '+23:59', 'utc'), 1, 0);
INSERT INTO assessments VALUES ('_as961_1', '_ULTRA_c961_1', '_o961_1', 'test', 'Quiz 1: Waves and tides', 'Ten questions, one attempt. The access code is given in class.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+28 days', '+23:59', 'utc'), 20, 1, '_gc961_1');
INSERT INTO stream VALUES ('_st961_1', 'u-100', '_ULTRA_c961_1', 1, 15, 'Quiz 1: Waves and tides', 'Due 12 January', '_o961_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+28 days', '+23:59', 'utc'), 1, 0);
-- the Ultra course's course room, open: its instructor, Aiko Nakamura, gets a switch to open or close it in the
-- course's sessions (an instructor's switch of an Ultra course's room, shown while the institution has Collaborate's
-- responsive pages on: COLLAB_RWD_ENABLED), and a stream row of the course, whose course name leads her there
INSERT INTO collab_sessions VALUES ('cs-961-room', '_ULTRA_c961_1', 0, 'Coastal Oceanography course room', 'The course''s open room',
  strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-91 days', 'utc'), '', 0, 0, 0, '', 'https://collab.harbor-state.example/launch/cs-961-room');
INSERT INTO institution_features VALUES ('inst-1', 'COLLAB_RWD_ENABLED', 1);
INSERT INTO stream VALUES ('_st962_1', 'u-200', '_ULTRA_c961_1', 1, 15, 'Quiz 1: Waves and tides', 'Due 12 January', '_o961_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+09:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+28 days', '+23:59', 'utc'), 1, 0);

-- the access code an assessment asks for before an attempt starts (SharedCourseWorkService::CheckPassword checks it)
CREATE TABLE assessment_access (assessment_id TEXT PRIMARY KEY, access_code TEXT);
INSERT INTO assessment_access VALUES ('_as961_1', 'SWELL-42');

-- a journal in the Ultra course's content, listed on the stream (the stream opens a journal of an Ultra course as the
-- journal screen): the student's own entries, the instructor's comment on one, and another student's entry, which Jordan does not see
INSERT INTO outline VALUES ('_o9101_1', '_ULTRA_c961_1', '', 2, 'Shoreline journal', 10, 'Note what the waves and the tide do at your beach each week.', '<p>One entry a week: the date, the beach and what the water did.</p>', '', '', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-75 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+31 days', '+23:59', 'utc'), 1, 0);
INSERT INTO discussions VALUES ('_j9101_1', '_ULTRA_c961_1', '_o9101_1', 'Shoreline journal', 'Note what the waves and the tide do at your beach each week.', 'journal', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-75 days', '+08:00', 'utc'));
INSERT INTO stream VALUES ('_st9101_1', 'u-100', '_ULTRA_c961_1', 1, 15, 'Shoreline journal', 'Due 15 January', '_o9101_1', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-75 days', '+08:00', 'utc'), strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+31 days', '+23:59', 'utc'), 1, 0);
INSERT INTO posts VALUES ('_p9101_1', '_j9101_1', '', 'u-100', 'Week 1', 'Spilling breakers at the north beach, about a metre high.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-68 days', '+17:00', 'utc'), 1);
INSERT INTO posts VALUES ('_p9102_1', '_j9101_1', '_p9101_1', 'u-200', 'Re: Week 1', 'Good. Time the wave period as well next time.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-67 days', '+09:00', 'utc'), 0);
INSERT INTO posts VALUES ('_p9103_1', '_j9101_1', '', 'u-100', 'Week 2', 'The spring tide covered the whole sand bar at noon.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-61 days', '+17:30', 'utc'), 1);
INSERT INTO posts VALUES ('_p9104_1', '_j9101_1', '', 'u-101', 'Week 1', 'Plunging waves at the rocky point all afternoon.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-68 days', '+18:00', 'utc'), 1);

-- the essay of Maritime History (not Ultra) is opened with a password the instructor gave out
INSERT INTO assessment_access VALUES ('_as3_1', 'HANSA-1161');

-- the files of an attempt: kind 'submission', a file the student attached (the attempt's attachment blocks, after its
-- text; CourseWorkService and SharedCourseWorkService give them with the attempt), or 'feedback', a file the grader
-- attached to the feedback on it; each with its title and name, type and size, its address on the institution's host
-- and the address of its annotated view (the view an attempt's file row opens). SharedSubmissionService::
-- RefreshSubmissionAttachment gives either kind again by its id. Jordan drew the quiz's food web and attached it to the
-- attempt; the instructor marked it up and attached the marked-up copy to the feedback.
CREATE TABLE submission_files (id TEXT PRIMARY KEY, submission_id TEXT, kind TEXT, position INTEGER, title TEXT,
  file_name TEXT, document_type TEXT, file_size INTEGER, url TEXT, view_url TEXT);
INSERT INTO submission_files VALUES ('_sf23_1', '_sb1_1', 'submission', 1, 'Kelp forest food web', 'kelp-forest-food-web.pdf',
  'pdf', 48213, 'https://learn.harbor-state.example/bbcswebdav/xid-2301_1/kelp-forest-food-web.pdf',
  'https://learn.harbor-state.example/webapps/assignment/annotation/_sb1_1/_sf23_1/view');
INSERT INTO submission_files VALUES ('_sf23_2', '_sb1_1', 'feedback', 1, 'Food web, marked up', 'food-web-marked-up.pdf',
  'pdf', 51877, 'https://learn.harbor-state.example/bbcswebdav/xid-2302_1/food-web-marked-up.pdf',
  'https://learn.harbor-state.example/webapps/assignment/annotation/_sb1_1/_sf23_2/view');

-- The live classroom's room (collab_sessions): Maritime History's other users, whom its course room holds beside
-- Jordan (the session server's stand-in, stubs/collab-server, gives the room's participants from memberships)
INSERT INTO users VALUES ('u-4201', 'marisol.vega', 'Harbor-Light-42', 'Marisol', 'Vega', 'marisol.vega@harbor-state.example', 'student', 'S1042', '', 'en-US');
INSERT INTO users VALUES ('u-4202', 'theo.brandt', 'Anchor&Chain42', 'Theo', 'Brandt', 'theo.brandt@harbor-state.example', 'student', 'S1043', '', 'en-US');
INSERT INTO memberships VALUES ('u-4201', '_c202_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-3 days', '+18:05', 'utc'));
INSERT INTO memberships VALUES ('u-4202', '_c202_1', 'student', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-4 days', '+20:40', 'utc'));
-- the chat of a live classroom's room (the session server's stand-in, stubs/collab-server CollabChat, keeps each room's
-- chat and starts it from these rows): what the course's users posted in the room before, to everyone in it. The
-- instructor of Maritime History opened the course room's chat for the evening's session.
CREATE TABLE collab_chat_messages (id TEXT PRIMARY KEY, session_id TEXT, user_id TEXT, body TEXT, sent TEXT);
INSERT INTO collab_chat_messages VALUES ('_cm4301_1', 'cs-202-room', 'u-200',
  'Welcome to the course room. Tonight we look at the Hanseatic trade routes.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+17:55', 'utc'));
INSERT INTO collab_chat_messages VALUES ('_cm4302_1', 'cs-202-room', 'u-200',
  'Bring your questions on Essay 1 to the end of the session.', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '+17:58', 'utc'));
-- A live classroom room's library: the files shared in the room (the session server keeps them; a moderator put
-- them there), for the session server's stand-in (stubs/collab-server, CollabRoomContent).
CREATE TABLE collab_library (id TEXT PRIMARY KEY, session_id TEXT, name TEXT, description TEXT, file_type TEXT,
  path TEXT, owner_id TEXT, added TEXT);
INSERT INTO collab_library VALUES ('cl44_1', 'cs-202-room', 'hanseatic-trade-routes.pdf', 'Trade routes of the Hanseatic League, 1400',
  'pdf', '/content/cs-202-room/library/cl44_1/hanseatic-trade-routes.pdf', 'u-200', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-15 days', '+09:00', 'utc'));
INSERT INTO collab_library VALUES ('cl44_2', 'cs-202-room', 'cog-ship-cross-section.png', 'A cog ship, cross-section',
  'png', '/content/cs-202-room/library/cl44_2/cog-ship-cross-section.png', 'u-200', strftime('%Y-%m-%dT%H:%M:%SZ', 'now', 'localtime', 'start of day', '-15 days', '+09:05', 'utc'));
