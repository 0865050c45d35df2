-- Builds the app's prebuilt database "licence" (src/main/assets/databases/licence) from made-up content;
-- the images are plain placeholder shapes from img/. Rebuild, from src/main/sql:
--   rm -f ../assets/databases/licence && sqlite3 ../assets/databases/licence < licence.sql
PRAGMA user_version = 1;

-- DatabaseAccess reads every table with SELECT * by column position: keep the column order.
CREATE TABLE english (number TEXT NOT NULL, question TEXT NOT NULL, opt1 TEXT NOT NULL,
  opt2 TEXT NOT NULL, opt3 TEXT NOT NULL, answer TEXT NOT NULL, image BLOB);
CREATE TABLE Malayalam (number TEXT NOT NULL, question TEXT NOT NULL, opt1 TEXT NOT NULL,
  opt2 TEXT NOT NULL, opt3 TEXT NOT NULL, answer TEXT NOT NULL, image BLOB);
CREATE TABLE speed (id TEXT, name TEXT, school TEXT, ghat TEXT, corp TEXT, natinal TEXT,
  state TEXT, four_lane TEXT, other TEXT, class TEXT, nameMal TEXT);
CREATE TABLE conductor (number TEXT, question TEXT, answer TEXT);
CREATE TABLE badge (number TEXT, question TEXT, answer TEXT);
CREATE TABLE mandatory (id TEXT, image BLOB NOT NULL, NameMal TEXT, NameEng TEXT);
CREATE TABLE warnings (id TEXT, image BLOB NOT NULL, NameMal TEXT, NameEng TEXT);
CREATE TABLE info (id TEXT, image BLOB NOT NULL, NameMal TEXT, NameEng TEXT);
CREATE TABLE handsignals (id TEXT, image BLOB NOT NULL, NameMal TEXT, NameEng TEXT);
CREATE TABLE traffic (id TEXT, image BLOB NOT NULL, NameMal TEXT, NameEng TEXT);

-- Exactly 20 questions per language; questions 5 and 12 carry the placeholder image.
INSERT INTO english VALUES
  ('1', 'On which side should you overtake a vehicle?', 'The right side', 'The left side', 'Either side', '1', NULL),
  ('2', 'What should you do at a red signal?', 'Slow down', 'Stop before the stop line', 'Sound the horn and go on', '2', NULL),
  ('3', 'Who must wear a helmet on a two-wheeler?', 'The rider only', 'The pillion rider only', 'Both rider and pillion rider', '3', NULL),
  ('4', 'How should you drive near a school?', 'Slowly and with care', 'Faster than usual', 'Sounding the horn all the time', '1', NULL),
  ('5', 'What should you do on seeing the sign shown?', 'Ignore it', 'Turn back', 'Obey the sign', '3', readfile('img/question.png')),
  ('6', 'On a one-way road you may drive', 'In any direction', 'Only in reverse', 'Only in the permitted direction', '3', NULL),
  ('7', 'A car driven by a learner must display', 'A red cross', 'The letter "L"', 'The letter "P"', '2', NULL),
  ('8', 'At an unguarded level crossing you should', 'Cross quickly', 'Sound the horn and cross', 'Stop, look both ways, then cross', '3', NULL),
  ('9', 'Using a mobile phone while driving is', 'Allowed at low speed', 'Not allowed', 'Allowed on highways', '2', NULL),
  ('10', 'When an ambulance comes up behind you', 'Race it', 'Give way to it', 'Block its path', '2', NULL),
  ('11', 'When should headlights be dipped?', 'When a vehicle comes from the opposite side', 'When the road is empty', 'When parking', '1', NULL),
  ('12', 'The sign shown warns of', 'A petrol pump', 'A sharp bend ahead', 'A hospital', '2', readfile('img/question.png')),
  ('13', 'Minimum age for a licence to drive a private car', '16 years', '18 years', '21 years', '2', NULL),
  ('14', 'Driving after drinking alcohol is', 'Allowed at night', 'Allowed on village roads', 'An offence', '3', NULL),
  ('15', 'Before turning right you should', 'Show the right-turn signal', 'Show the left-turn signal', 'Switch on the hazard lights', '1', NULL),
  ('16', 'A zebra crossing is meant for', 'Parking', 'Pedestrians crossing the road', 'Overtaking', '2', NULL),
  ('17', 'Who must wear a seat belt in a car?', 'The driver only', 'No one', 'The driver and the passengers', '3', NULL),
  ('18', 'Going down a steep hill you should', 'Switch off the engine', 'Use a low gear', 'Keep the clutch pressed', '2', NULL),
  ('19', 'Where must you not sound the horn?', 'On a highway', 'At bends', 'Near a hospital', '3', NULL),
  ('20', 'When parking by the road at night', 'Leave the headlights on high beam', 'Switch on the parking lights', 'Switch off all lights', '2', NULL);

INSERT INTO Malayalam VALUES
  ('1', 'ഒരു വാഹനത്തെ ഏതു വശത്തുകൂടെ മറികടക്കണം?', 'വലതു വശത്തുകൂടെ', 'ഇടതു വശത്തുകൂടെ', 'ഏതു വശത്തുകൂടെയും', '1', NULL),
  ('2', 'ചുവപ്പ് സിഗ്നൽ കണ്ടാൽ എന്തു ചെയ്യണം?', 'വേഗത കുറയ്ക്കുക', 'സ്റ്റോപ്പ് ലൈനിനു മുൻപ് നിർത്തുക', 'ഹോൺ മുഴക്കി മുന്നോട്ടു പോകുക', '2', NULL),
  ('3', 'ഇരുചക്ര വാഹനത്തിൽ ഹെൽമെറ്റ് ധരിക്കേണ്ടത് ആര്?', 'ഓടിക്കുന്നയാൾ മാത്രം', 'പിന്നിലിരിക്കുന്നയാൾ മാത്രം', 'രണ്ടുപേരും', '3', NULL),
  ('4', 'സ്കൂളിനു സമീപം വാഹനം ഓടിക്കേണ്ടത് എങ്ങനെ?', 'വേഗത കുറച്ച് ശ്രദ്ധയോടെ', 'പതിവിലും വേഗത്തിൽ', 'തുടർച്ചയായി ഹോൺ മുഴക്കി', '1', NULL),
  ('5', 'ചിത്രത്തിൽ കാണുന്ന ചിഹ്നം കണ്ടാൽ എന്തു ചെയ്യണം?', 'അവഗണിക്കുക', 'തിരിച്ചു പോകുക', 'ചിഹ്നം അനുസരിക്കുക', '3', readfile('img/question.png')),
  ('6', 'വൺവേ റോഡിൽ വാഹനം ഓടിക്കാവുന്നത്', 'ഏതു ദിശയിലും', 'പിന്നോട്ട് മാത്രം', 'അനുവദിച്ച ദിശയിൽ മാത്രം', '3', NULL),
  ('7', 'ലേണർ ഓടിക്കുന്ന കാറിൽ പ്രദർശിപ്പിക്കേണ്ടത്', 'ചുവന്ന കുരിശ്', '"L" എന്ന അക്ഷരം', '"P" എന്ന അക്ഷരം', '2', NULL),
  ('8', 'ആളില്ലാത്ത ലെവൽ ക്രോസിൽ എന്തു ചെയ്യണം?', 'വേഗത്തിൽ കടന്നുപോകുക', 'ഹോൺ മുഴക്കി കടക്കുക', 'നിർത്തി ഇരുവശവും നോക്കിയ ശേഷം കടക്കുക', '3', NULL),
  ('9', 'വാഹനം ഓടിക്കുമ്പോൾ മൊബൈൽ ഫോൺ ഉപയോഗിക്കുന്നത്', 'കുറഞ്ഞ വേഗതയിൽ അനുവദനീയം', 'അനുവദനീയമല്ല', 'ഹൈവേയിൽ അനുവദനീയം', '2', NULL),
  ('10', 'പിന്നിൽ ആംബുലൻസ് വരുമ്പോൾ', 'അതിനോട് മത്സരിക്കുക', 'വഴി ഒഴിഞ്ഞു കൊടുക്കുക', 'വഴി തടയുക', '2', NULL),
  ('11', 'ഹെഡ്ലൈറ്റ് ഡിം ചെയ്യേണ്ടത് എപ്പോൾ?', 'എതിരെ വാഹനം വരുമ്പോൾ', 'റോഡ് ഒഴിഞ്ഞു കിടക്കുമ്പോൾ', 'പാർക്ക് ചെയ്യുമ്പോൾ', '1', NULL),
  ('12', 'ചിത്രത്തിലെ ചിഹ്നം എന്തിനെക്കുറിച്ചുള്ള മുന്നറിയിപ്പാണ്?', 'പെട്രോൾ പമ്പ്', 'മുന്നിൽ കൊടും വളവ്', 'ആശുപത്രി', '2', readfile('img/question.png')),
  ('13', 'സ്വകാര്യ കാർ ഓടിക്കാനുള്ള ലൈസൻസിന് കുറഞ്ഞ പ്രായം', '16 വയസ്സ്', '18 വയസ്സ്', '21 വയസ്സ്', '2', NULL),
  ('14', 'മദ്യപിച്ച് വാഹനം ഓടിക്കുന്നത്', 'രാത്രിയിൽ അനുവദനീയം', 'ഗ്രാമീണ റോഡുകളിൽ അനുവദനീയം', 'കുറ്റകരമാണ്', '3', NULL),
  ('15', 'വലത്തോട്ട് തിരിയുന്നതിനു മുൻപ്', 'വലത്തേക്കുള്ള സിഗ്നൽ കാണിക്കുക', 'ഇടത്തേക്കുള്ള സിഗ്നൽ കാണിക്കുക', 'ഹസാർഡ് ലൈറ്റ് ഇടുക', '1', NULL),
  ('16', 'സീബ്രാ ക്രോസിങ് എന്തിനുള്ളതാണ്?', 'പാർക്കിങ്ങിന്', 'കാൽനടയാത്രക്കാർക്ക് റോഡ് മുറിച്ചുകടക്കാൻ', 'മറികടക്കാൻ', '2', NULL),
  ('17', 'കാറിൽ സീറ്റ് ബെൽറ്റ് ധരിക്കേണ്ടത് ആര്?', 'ഡ്രൈവർ മാത്രം', 'ആരും വേണ്ട', 'ഡ്രൈവറും യാത്രക്കാരും', '3', NULL),
  ('18', 'കുത്തനെയുള്ള ഇറക്കം ഇറങ്ങുമ്പോൾ', 'എൻജിൻ ഓഫ് ചെയ്യുക', 'താഴ്ന്ന ഗിയർ ഉപയോഗിക്കുക', 'ക്ലച്ച് അമർത്തിപ്പിടിക്കുക', '2', NULL),
  ('19', 'ഹോൺ മുഴക്കാൻ പാടില്ലാത്ത സ്ഥലം', 'ഹൈവേ', 'വളവുകൾ', 'ആശുപത്രി പരിസരം', '3', NULL),
  ('20', 'രാത്രി റോഡരികിൽ പാർക്ക് ചെയ്യുമ്പോൾ', 'ഹെഡ്ലൈറ്റ് ഹൈ ബീമിൽ ഇടുക', 'പാർക്കിങ് ലൈറ്റ് ഇടുക', 'എല്ലാ ലൈറ്റും ഓഫ് ചെയ്യുക', '2', NULL);

-- Made-up limits in km/h; getSpeeds(classno) selects by class.
INSERT INTO speed VALUES
  ('1', 'Motor car', '25', '40', '50', '80', '70', '90', '60', '1', 'മോട്ടോർ കാർ'),
  ('2', 'Motor cycle', '25', '35', '45', '60', '55', '65', '50', '1', 'മോട്ടോർ സൈക്കിൾ'),
  ('3', 'Autorickshaw', '25', '30', '35', '45', '45', '45', '40', '1', 'ഓട്ടോറിക്ഷ'),
  ('4', 'Light goods vehicle', '25', '35', '45', '65', '60', '70', '55', '2', 'ലഘു ചരക്ക് വാഹനം'),
  ('5', 'Bus', '25', '35', '45', '65', '60', '70', '55', '2', 'ബസ്'),
  ('6', 'Heavy goods vehicle', '25', '30', '40', '60', '55', '65', '50', '2', 'ഭാരവാഹനം');

INSERT INTO conductor VALUES
  ('1', 'Where should the conductor stand while the bus is moving?', 'Near the door, watching passengers get in and out'),
  ('2', 'What must every passenger who pays the fare receive?', 'A ticket'),
  ('3', 'Who may travel on the footboard?', 'No one'),
  ('4', 'What should be done with property left behind in the bus?', 'Hand it over at the depot or to the police'),
  ('5', 'Whom should the conductor help first when boarding?', 'The elderly, the disabled and children');

INSERT INTO badge VALUES
  ('1', 'Which papers must a taxi carry?', 'Licence, badge, registration, insurance and permit'),
  ('2', 'May a taxi driver refuse a hire without good reason?', 'No'),
  ('3', 'Where should the fare meter be fitted?', 'Where the passenger can see it'),
  ('4', 'What if a passenger leaves luggage in the taxi?', 'Return it or hand it to the police'),
  ('5', 'How should a driver treat passengers?', 'Politely');

-- Sign tables: every row of a group shares that group's placeholder image.
INSERT INTO mandatory SELECT column1, readfile('img/mandatory.png'), column2, column3 FROM (VALUES
  ('1', 'നിർത്തുക', 'Stop'),
  ('2', 'പ്രവേശനമില്ല', 'No entry'),
  ('3', 'വേഗപരിധി', 'Speed limit'),
  ('4', 'പാർക്കിങ് പാടില്ല', 'No parking'),
  ('5', 'ഹോൺ നിരോധിച്ചിരിക്കുന്നു', 'Horn prohibited'));

INSERT INTO warnings SELECT column1, readfile('img/warnings.png'), column2, column3 FROM (VALUES
  ('1', 'വലത്തോട്ടുള്ള വളവ്', 'Right bend'),
  ('2', 'ഇടത്തോട്ടുള്ള വളവ്', 'Left bend'),
  ('3', 'മുന്നിൽ ഇടുങ്ങിയ റോഡ്', 'Narrow road ahead'),
  ('4', 'ഇടുങ്ങിയ പാലം', 'Narrow bridge'),
  ('5', 'കാൽനട ക്രോസിങ്', 'Pedestrian crossing'),
  ('6', 'മുന്നിൽ സ്കൂൾ', 'School ahead'),
  ('7', 'വഴുക്കലുള്ള റോഡ്', 'Slippery road'),
  ('8', 'കുത്തനെയുള്ള കയറ്റം', 'Steep ascent'),
  ('9', 'കുത്തനെയുള്ള ഇറക്കം', 'Steep descent'),
  ('10', 'കന്നുകാലികൾ', 'Cattle'),
  ('11', 'പാറ വീഴാൻ സാധ്യത', 'Falling rocks'),
  ('12', 'നാൽക്കവല', 'Cross road'),
  ('13', 'ഇടതുവശത്ത് ചെറിയ റോഡ്', 'Side road left'),
  ('14', 'വലതുവശത്ത് ചെറിയ റോഡ്', 'Side road right'),
  ('15', 'കാവലുള്ള ലെവൽ ക്രോസ്', 'Guarded level crossing'));

INSERT INTO info SELECT column1, readfile('img/info.png'), column2, column3 FROM (VALUES
  ('1', 'ആശുപത്രി', 'Hospital'),
  ('2', 'പെട്രോൾ പമ്പ്', 'Petrol pump'),
  ('3', 'പാർക്കിങ്', 'Parking'),
  ('4', 'പ്രഥമശുശ്രൂഷ കേന്ദ്രം', 'First aid post'),
  ('5', 'ഭക്ഷണശാല', 'Eating place'));

INSERT INTO handsignals SELECT column1, readfile('img/handsignals.png'), column2, column3 FROM (VALUES
  ('1', 'ഞാൻ നിർത്താൻ പോകുന്നു', 'I am going to stop'),
  ('2', 'ഞാൻ വലത്തോട്ട് തിരിയുന്നു', 'I am going to turn right'),
  ('3', 'ഞാൻ ഇടത്തോട്ട് തിരിയുന്നു', 'I am going to turn left'),
  ('4', 'ഞാൻ വേഗത കുറയ്ക്കുന്നു', 'I am going to slow down'),
  ('5', 'നിങ്ങൾക്ക് മറികടക്കാം', 'You may overtake'));

INSERT INTO traffic SELECT column1, readfile('img/traffic.png'), column2, column3 FROM (VALUES
  ('1', 'മുന്നിൽ നിന്നുള്ള വാഹനങ്ങൾ നിർത്തുക', 'Stop vehicles from the front'),
  ('2', 'പിന്നിൽ നിന്നുള്ള വാഹനങ്ങൾ നിർത്തുക', 'Stop vehicles from behind'),
  ('3', 'മുന്നിലും പിന്നിലും നിന്നുള്ള വാഹനങ്ങൾ നിർത്തുക', 'Stop vehicles from front and behind'),
  ('4', 'ഇടത്തും വലത്തും നിന്നുള്ള വാഹനങ്ങൾ നിർത്തുക', 'Stop vehicles from left and right'),
  ('5', 'ഇടത്തുനിന്നുള്ള വാഹനങ്ങൾ പോകട്ടെ', 'Start vehicles from the left'),
  ('6', 'വലത്തുനിന്നുള്ള വാഹനങ്ങൾ പോകട്ടെ', 'Start vehicles from the right'),
  ('7', 'വാഹനങ്ങളെ മുന്നോട്ടു വിളിക്കുക', 'Beckon vehicles'),
  ('8', 'ചുവപ്പ് ലൈറ്റ്', 'Red light'),
  ('9', 'മഞ്ഞ ലൈറ്റ്', 'Amber light'),
  ('10', 'പച്ച ലൈറ്റ്', 'Green light'),
  ('11', 'മിന്നുന്ന മഞ്ഞ ലൈറ്റ്', 'Flashing amber light'));
