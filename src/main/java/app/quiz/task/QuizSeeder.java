/*
 * Fills two data stores with seed rows: each seed method builds one Category and then a long run
 * of Song objects, passing each to its DAO's insert in the order the statements appear. Every
 * text, image and audio reference starts as a compiled Android resource id and is turned into its
 * entry name by resourceName, so the DAOs receive only names, small ints and the category id.
 * Within a method, the Category insert must come first, because each Song is built with
 * category.id read after that insert. The two seed methods share no state beyond the three final
 * fields, so they can be called in either order.
 */
package app.quiz.task;

import app.platform.util.CommonUtils;
import de.calvinor.introquiz.R;
import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.CategoryDao;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.data.model.SongDao;
import resources.ResourceResolver;

/**
 * Being final, the class cannot be subclassed. An instance is only a holder for the three
 * collaborators that the constructor fixes, so one instance can run both seed methods.
 */
public final class QuizSeeder {

    /**
     * Receives every Song built by both seed methods. Insert is the only call made on it here,
     * once per Song and always straight after that Song is constructed.
     */
    public final SongDao songDao;
    /**
     * Gets exactly one insert per seed call, and that insert happens before any Song of the same
     * call is built.
     */
    public final CategoryDao categoryDao;
    /**
     * Only its resources field is used, and only inside resourceName. Every name handed to either
     * DAO passes through it, so it must be usable before any seed method runs.
     */
    public final ResourceResolver resourceResolver;

    /**
     * The parameter order (categoryDao, songDao, resourceResolver) differs from the field order
     * (songDao, categoryDao, resourceResolver), so positional wiring must follow this signature.
     * Each argument is passed to CommonUtils.checkNotNull, labelled with its own name, just before
     * it is assigned. Since all three fields are final, the wiring cannot change after
     * construction.
     */
    public QuizSeeder(CategoryDao categoryDao, SongDao songDao, ResourceResolver resourceResolver) {
        CommonUtils.checkNotNull(categoryDao, "categoryDao");
        this.categoryDao = categoryDao;
        CommonUtils.checkNotNull(songDao, "songDao");
        this.songDao = songDao;
        CommonUtils.checkNotNull(resourceResolver, "resourceResolver");
        this.resourceResolver = resourceResolver;
    }

    // Entries are stored by resource entry name, not by numeric id.
    public final String resourceName(int resId) {
        // Android's getResourceEntryName returns only the entry part of a resource's name, with no
        // package or type. For example, R.drawable.cat_2000_2009 yields "cat_2000_2009" and
        // R.string.category_tv_series_2000_2009 yields "category_tv_series_2000_2009". It throws
        // Resources.NotFoundException for an id the resources don't know. Every id in this class
        // comes from the generated R class, so a missing resource shows up as a build error rather
        // than a runtime one.
        return resourceResolver.resources.getResourceEntryName(resId);
    }

    /**
     * Runs strictly top to bottom: one Category insert, then one construct-and-insert pair per
     * song. Nothing checks for rows that already exist, so a second call issues the full set of
     * inserts again with a fresh Category. If a lookup or an insert throws partway, the later
     * entries are never reached. Whether the earlier inserts survive depends on the DAOs, since no
     * transaction is opened here.
     */
    public final void seedTvSeries2000s() {

        // The category gets two different entry names, "category_tv_series_2000_2009" from the
        // string and "cat_2000_2009" from the drawable. One cannot be derived from the other, so
        // both ids must be set explicitly.
        Category category = new Category(resourceName(R.string.category_tv_series_2000_2009),
                resourceName(R.drawable.cat_2000_2009));
        // This insert has to stay above every Song construction below. Each Song reads category.id
        // as it is built, so moving this line later would give the songs whatever value id held
        // before the insert.
        categoryDao.insert(category);

        // Each Song gets four arguments: the entry name of an R.string key with the series_
        // prefix, the entry name of an R.raw file, an int, and the category id. For this entry the
        // first two resolve to "series_himym" and "himym".
        Song how_i_met_your_mother = new Song(resourceName(R.string.series_himym),
                resourceName(R.raw.himym), 1, category.id);
        // Each local Song is inserted immediately and never read again. The sequence of statements
        // is therefore the exact insert order, and nothing in this class sorts or batches the
        // entries.
        songDao.insert(how_i_met_your_mother);
        Song the_big_bang_theory = new Song(resourceName(R.string.series_tbbt),
                resourceName(R.raw.the_big_bang_theory), 1, category.id);
        songDao.insert(the_big_bang_theory);
        // Adding an entry means repeating the construct-then-insert pair with a new local name.
        // Local names must be unique within the method, so reusing one breaks compilation, while
        // the shared name category is read by every entry.
        Song arrested_development = new Song(resourceName(R.string.series_arrdev),
                resourceName(R.raw.arrested_development), 3, category.id);
        songDao.insert(arrested_development);
        Song the_west_wing = new Song(resourceName(R.string.series_west_wing),
                resourceName(R.raw.the_west_wing), 3, category.id);
        songDao.insert(the_west_wing);

        // Blank lines between groups of entries do not affect behaviour. Every Song in this
        // method, in any group, receives the same category.id read from the single Category above.
        Song thirty_rock = new Song(resourceName(R.string.series_thirty_rock),
                resourceName(R.raw.thirty_rock), 2, category.id);
        songDao.insert(thirty_rock);

        Song sopranos = new Song(resourceName(R.string.series_sopranos),
                resourceName(R.raw.sopranos), 2, category.id);
        songDao.insert(sopranos);
        Song lost = new Song(resourceName(R.string.series_lost),
                resourceName(R.raw.lost), 2, category.id);
        songDao.insert(lost);

        Song six_feet_under = new Song(resourceName(R.string.series_six_feet_under),
                resourceName(R.raw.six_feet_under), 2, category.id);
        songDao.insert(six_feet_under);
        Song scrubs = new Song(resourceName(R.string.series_scrubs),
                resourceName(R.raw.scrubs), 1, category.id);
        songDao.insert(scrubs);
        Song twenty_four = new Song(resourceName(R.string.series_twenty_four),
                resourceName(R.raw.twenty_four), 3, category.id);
        songDao.insert(twenty_four);
        Song the_office = new Song(resourceName(R.string.series_the_office),
                resourceName(R.raw.the_office), 2, category.id);
        songDao.insert(the_office);
        Song mad_men = new Song(resourceName(R.string.series_mad_men),
                resourceName(R.raw.mad_men), 3, category.id);
        songDao.insert(mad_men);
        Song the_shield = new Song(resourceName(R.string.series_the_shield),
                resourceName(R.raw.the_shield), 2, category.id);
        songDao.insert(the_shield);
        Song dexter = new Song(resourceName(R.string.series_dexter),
                resourceName(R.raw.dexter), 2, category.id);
        songDao.insert(dexter);
        // Here the raw entry name carries a prefix that the string key lacks. The audio name
        // passed is always the raw file's own entry name, so it cannot be rebuilt by stripping
        // series_ from the title key, and both ids must be copied as they are.
        Song daily_show = new Song(resourceName(R.string.series_daily_show),
                resourceName(R.raw.the_daily_show), 4, category.id);
        songDao.insert(daily_show);
        Song good_wife = new Song(resourceName(R.string.series_good_wife),
                resourceName(R.raw.good_wife), 2, category.id);
        songDao.insert(good_wife);
        Song modern_family = new Song(resourceName(R.string.series_modern_family),
                resourceName(R.raw.modern_family), 3, category.id);
        songDao.insert(modern_family);
        Song nip_tuck = new Song(resourceName(R.string.series_nip_tuck),
                resourceName(R.raw.nip_tuck), 2, category.id);
        songDao.insert(nip_tuck);
        Song entourage = new Song(resourceName(R.string.series_entourage),
                resourceName(R.raw.entourage), 3, category.id);
        songDao.insert(entourage);
        Song rome = new Song(resourceName(R.string.series_rome),
                resourceName(R.raw.rome), 2, category.id);
        songDao.insert(rome);

        // The raw entry name is longer than the string key's tail here. Renaming a raw file
        // changes the name this line passes, even though the R.raw field and this statement would
        // be updated together at build time.
        Song two_half_men = new Song(resourceName(R.string.series_two_half_men),
                resourceName(R.raw.two_and_a_half_men), 1, category.id);
        songDao.insert(two_half_men);
        Song dr_house = new Song(resourceName(R.string.series_dr_house),
                resourceName(R.raw.drhouse), 1, category.id);
        songDao.insert(dr_house);
        Song weeds = new Song(resourceName(R.string.series_weeds),
                resourceName(R.raw.weeds), 2, category.id);
        songDao.insert(weeds);
        Song in_treatment = new Song(resourceName(R.string.series_in_treatment),
                resourceName(R.raw.in_treatment), 3, category.id);
        songDao.insert(in_treatment);
        Song will_and_grace = new Song(resourceName(R.string.series_will_and_grace),
                resourceName(R.raw.will_and_grace), 2, category.id);
        songDao.insert(will_and_grace);
        Song malcom = new Song(resourceName(R.string.series_malcom),
                resourceName(R.raw.malcom_mittendrin), 1, category.id);
        songDao.insert(malcom);
        Song boston_legal = new Song(resourceName(R.string.series_boston_legal),
                resourceName(R.raw.boston_legal), 3, category.id);
        songDao.insert(boston_legal);

        Song monk = new Song(resourceName(R.string.series_monk),
                resourceName(R.raw.monk), 1, category.id);
        songDao.insert(monk);
        Song damages = new Song(resourceName(R.string.series_damages),
                resourceName(R.raw.damages), 4, category.id);
        songDao.insert(damages);
        Song deadwood = new Song(resourceName(R.string.series_deadwood),
                resourceName(R.raw.deadwood), 4, category.id);
        songDao.insert(deadwood);
        Song family_guy = new Song(resourceName(R.string.series_family_guy),
                resourceName(R.raw.family_guy), 1, category.id);
        songDao.insert(family_guy);

        // Across this whole method, the third argument takes only the values 1, 2, 3 and 4. New
        // entries in that range match every existing row built here.
        Song breaking_bad = new Song(resourceName(R.string.series_breaking_bad),
                resourceName(R.raw.breaking_bad), 1, category.id);
        songDao.insert(breaking_bad);

        Song tudors = new Song(resourceName(R.string.series_tudors),
                resourceName(R.raw.tudors), 2, category.id);
        songDao.insert(tudors);
        Song flight_conchords = new Song(resourceName(R.string.series_flight_conchords),
                resourceName(R.raw.flight_of_the_conchords), 4, category.id);
        songDao.insert(flight_conchords);
        // The raw entry name passes through exactly as it is spelled in the resources. Only its
        // R.raw field name matters for compilation, and that same spelling becomes the string
        // handed to Song.
        Song friday_night_lights = new Song(resourceName(R.string.series_friday_night_lights),
                resourceName(R.raw.friday_night_ligths), 4, category.id);
        songDao.insert(friday_night_lights);
        Song parks_recreation = new Song(resourceName(R.string.series_parks_recreation),
                resourceName(R.raw.parks_and_recreation), 4, category.id);
        songDao.insert(parks_recreation);
        Song sons_anarchy = new Song(resourceName(R.string.series_sons_anarchy),
                resourceName(R.raw.sons_of_anarchy), 2, category.id);
        songDao.insert(sons_anarchy);
        Song colbert_report = new Song(resourceName(R.string.series_colbert_report),
                resourceName(R.raw.the_colbert_report), 3, category.id);
        songDao.insert(colbert_report);
        Song fringe = new Song(resourceName(R.string.series_fringe),
                resourceName(R.raw.fringe), 2, category.id);
        songDao.insert(fringe);

        // Every entry makes two resource lookups at seed time. The names therefore reflect the
        // resources of the build that runs the seeding, not of the build that may later read the
        // rows.
        Song community = new Song(resourceName(R.string.series_community),
                resourceName(R.raw.community), 3, category.id);
        songDao.insert(community);
        Song american_dad = new Song(resourceName(R.string.series_american_dad),
                resourceName(R.raw.american_dad), 2, category.id);
        songDao.insert(american_dad);
        Song emergency_room = new Song(resourceName(R.string.series_emergency_room),
                resourceName(R.raw.emergency_room), 1, category.id);
        songDao.insert(emergency_room);
        Song burn_notice = new Song(resourceName(R.string.series_burn_notice),
                resourceName(R.raw.burn_notice), 3, category.id);
        songDao.insert(burn_notice);
        Song my_name_is_earl = new Song(resourceName(R.string.series_my_name_is_earl),
                resourceName(R.raw.my_name_is_earl), 2, category.id);
        songDao.insert(my_name_is_earl);

        Song rescue_me = new Song(resourceName(R.string.series_rescue_me),
                resourceName(R.raw.rescue_me), 3, category.id);
        songDao.insert(rescue_me);
        Song californication = new Song(resourceName(R.string.series_californication),
                resourceName(R.raw.californication), 1, category.id);
        songDao.insert(californication);
        Song true_blood = new Song(resourceName(R.string.series_true_blood),
                resourceName(R.raw.true_blood), 4, category.id);
        songDao.insert(true_blood);
        Song the_closer = new Song(resourceName(R.string.series_the_closer),
                resourceName(R.raw.the_closer), 3, category.id);
        songDao.insert(the_closer);
        Song big_love = new Song(resourceName(R.string.series_big_love),
                resourceName(R.raw.big_love), 3, category.id);
        songDao.insert(big_love);
        Song psych = new Song(resourceName(R.string.series_psych),
                resourceName(R.raw.psych), 3, category.id);
        songDao.insert(psych);
        Song greys_anatomy = new Song(resourceName(R.string.series_greys_anatomy),
                resourceName(R.raw.greys_anatomy), 1, category.id);
        songDao.insert(greys_anatomy);
        Song sex_and_the_city = new Song(resourceName(R.string.series_sex_and_the_city),
                resourceName(R.raw.sex_and_the_city), 1, category.id);
        songDao.insert(sex_and_the_city);
        Song bones = new Song(resourceName(R.string.series_bones),
                resourceName(R.raw.bones), 1, category.id);
        songDao.insert(bones);
        Song nurse_jackie = new Song(resourceName(R.string.series_nurse_jackie),
                resourceName(R.raw.nurse_jackie), 3, category.id);
        songDao.insert(nurse_jackie);
        Song criminal_intent = new Song(resourceName(R.string.series_criminal_intent),
                resourceName(R.raw.criminal_intent), 3, category.id);
        songDao.insert(criminal_intent);
        // The Song objects are not kept anywhere after insert. Any field the DAO fills on them,
        // such as a generated key, is dropped when the method returns.
        Song doctor_who = new Song(resourceName(R.string.series_doctor_who),
                resourceName(R.raw.doctor_who), 1, category.id);
        songDao.insert(doctor_who);
        Song extras = new Song(resourceName(R.string.series_extras),
                resourceName(R.raw.extras), 3, category.id);
        songDao.insert(extras);
        Song angel = new Song(resourceName(R.string.series_angel),
                resourceName(R.raw.angel), 2, category.id);
        songDao.insert(angel);
        Song my_boys = new Song(resourceName(R.string.series_my_boys),
                resourceName(R.raw.my_boys), 3, category.id);
        songDao.insert(my_boys);

        // Another entry whose raw name adds a prefix absent from the string key. This shows again
        // that the title key and the audio name are looked up independently.
        Song l_word = new Song(resourceName(R.string.series_l_word),
                resourceName(R.raw.the_l_word), 4, category.id);
        songDao.insert(l_word);
        Song smallville = new Song(resourceName(R.string.series_smallville),
                resourceName(R.raw.smallville), 1, category.id);
        songDao.insert(smallville);

        Song firefly = new Song(resourceName(R.string.series_firefly),
                resourceName(R.raw.firefly), 2, category.id);
        songDao.insert(firefly);
        Song band_of_brothers = new Song(resourceName(R.string.series_band_of_brothers),
                resourceName(R.raw.band_of_brothers), 1, category.id);
        songDao.insert(band_of_brothers);
        Song chuck = new Song(resourceName(R.string.series_chuck),
                resourceName(R.raw.chuck), 4, category.id);
        songDao.insert(chuck);
        Song everybody_hates_chris = new Song(resourceName(R.string.series_everybody_hates_chris),
                resourceName(R.raw.everybody_hates_chris), 2, category.id);
        songDao.insert(everybody_hates_chris);
        Song lie_to_me = new Song(resourceName(R.string.series_lie_to_me),
                resourceName(R.raw.lie_to_me), 1, category.id);
        songDao.insert(lie_to_me);
        Song futurama = new Song(resourceName(R.string.series_futurama),
                resourceName(R.raw.futurama), 1, category.id);
        songDao.insert(futurama);
        Song supernatural = new Song(resourceName(R.string.series_supernatural),
                resourceName(R.raw.supernatural), 1, category.id);
        songDao.insert(supernatural);
        Song white_collar = new Song(resourceName(R.string.series_white_collar),
                resourceName(R.raw.white_collar), 2, category.id);
        songDao.insert(white_collar);
        Song the_oc = new Song(resourceName(R.string.series_the_oc),
                resourceName(R.raw.the_oc), 1, category.id);
        songDao.insert(the_oc);
        // Entry order is kept by position alone, so this entry is inserted after every entry above
        // it and before the ones below. Moving statements changes only the insert sequence, not
        // the values passed.
        Song battlestar_galactica = new Song(resourceName(R.string.series_battlestar_galactica),
                resourceName(R.raw.battlestar_galactica), 3, category.id);
        songDao.insert(battlestar_galactica);
        Song prison_break = new Song(resourceName(R.string.series_prison_break),
                resourceName(R.raw.prison_break), 2, category.id);
        songDao.insert(prison_break);
        Song heroes = new Song(resourceName(R.string.series_heroes),
                resourceName(R.raw.heroes), 3, category.id);
        songDao.insert(heroes);
        // Final pair of the method. Once this insert returns, the category and all of its songs
        // have been handed to the DAOs, and nothing else is written by this call.
        Song vampire_diaries = new Song(resourceName(R.string.series_vampire_diaries),
                resourceName(R.raw.vampire_diaries), 2, category.id);
        songDao.insert(vampire_diaries);
    }

    /**
     * Follows the same pattern as seedTvSeries2000s but creates its own Category, so its songs
     * never share a category id with the other method's songs. Calling it twice inserts a second
     * category with the same entry names. A partial failure leaves the same gap described for the
     * other method.
     */
    public final void seedTvSeries2010s() {

        // The two names differ again: "category_tv_series_2010_2019" from the string and
        // "cat_2010_now" from the drawable. The drawable name is independent of the string key.
        Category category = new Category(resourceName(R.string.category_tv_series_2010_2019),
                resourceName(R.drawable.cat_2010_now));
        // The same ordering rule applies: every Song below reads category.id, so this insert must
        // precede them all.
        categoryDao.insert(category);

        // Local names here live only in this method. Reusing the name category from the other
        // method is therefore fine, and this category variable refers to this method's own
        // Category only.
        Song got = new Song(resourceName(R.string.series_got),
                resourceName(R.raw.game_of_thrones), 1, category.id);
        songDao.insert(got);
        Song true_detective = new Song(resourceName(R.string.series_true_detective),
                resourceName(R.raw.true_detective), 2, category.id);
        songDao.insert(true_detective);
        Song sherlock = new Song(resourceName(R.string.series_sherlock),
                resourceName(R.raw.sherlock), 1, category.id);
        songDao.insert(sherlock);
        Song walking_dead = new Song(resourceName(R.string.series_walking_dead),
                resourceName(R.raw.walking_dead), 1, category.id);
        songDao.insert(walking_dead);
        Song house_of_cards = new Song(resourceName(R.string.series_house_of_cards),
                resourceName(R.raw.house_of_cards), 1, category.id);
        songDao.insert(house_of_cards);

        // As above, the title comes from an R.string key with the series_ prefix and the audio
        // name from an R.raw file, resolving here to "series_stranger_things" and
        // "stranger_things".
        Song stranger_things = new Song(resourceName(R.string.series_stranger_things),
                resourceName(R.raw.stranger_things), 2, category.id);
        songDao.insert(stranger_things);

        Song homeland = new Song(resourceName(R.string.series_homeland),
                resourceName(R.raw.homeland), 3, category.id);
        songDao.insert(homeland);

        Song lucifer = new Song(resourceName(R.string.series_lucifer),
                resourceName(R.raw.lucifer), 3, category.id);
        songDao.insert(lucifer);
        Song fargo = new Song(resourceName(R.string.series_fargo),
                resourceName(R.raw.fargo), 2, category.id);
        songDao.insert(fargo);

        Song vikings = new Song(resourceName(R.string.series_vikings),
                resourceName(R.raw.vikings), 3, category.id);
        songDao.insert(vikings);
        Song westworld = new Song(resourceName(R.string.series_westworld),
                resourceName(R.raw.westworld), 4, category.id);
        songDao.insert(westworld);
        Song originals = new Song(resourceName(R.string.series_originals),
                resourceName(R.raw.the_originals), 3, category.id);
        songDao.insert(originals);
        Song mr_robot = new Song(resourceName(R.string.series_mr_robot),
                resourceName(R.raw.mr_robot), 3, category.id);
        songDao.insert(mr_robot);
        Song daredevil = new Song(resourceName(R.string.series_daredevil),
                resourceName(R.raw.daredevil), 3, category.id);
        songDao.insert(daredevil);
        // Here the string key and the raw name share no common tail at all. This confirms that
        // each entry pairs two hand-chosen ids rather than ids derived from one base name.
        Song saul_jimmy = new Song(resourceName(R.string.series_saul_jimmy),
                resourceName(R.raw.better_call_saul), 2, category.id);
        songDao.insert(saul_jimmy);

        // The third argument here is 4. In this method it also stays within 1 to 4 for every
        // entry, the same range as the other method.
        Song blacklist = new Song(resourceName(R.string.series_blacklist),
                resourceName(R.raw.the_blacklist), 4, category.id);
        songDao.insert(blacklist);
        Song pretty_little_liars = new Song(resourceName(R.string.series_pretty_little_liars),
                resourceName(R.raw.pretty_little_liars), 2, category.id);
        songDao.insert(pretty_little_liars);
        Song person_interest = new Song(resourceName(R.string.series_person_interest),
                resourceName(R.raw.person_of_interest), 3, category.id);
        songDao.insert(person_interest);
        Song suits = new Song(resourceName(R.string.series_suits),
                resourceName(R.raw.suits), 1, category.id);
        songDao.insert(suits);

        Song gotham = new Song(resourceName(R.string.series_gotham),
                resourceName(R.raw.gotham), 4, category.id);
        songDao.insert(gotham);
        Song arrow = new Song(resourceName(R.string.series_arrow),
                resourceName(R.raw.arrow), 3, category.id);
        songDao.insert(arrow);
        Song flash = new Song(resourceName(R.string.series_flash),
                resourceName(R.raw.flash), 2, category.id);
        songDao.insert(flash);
        Song hannibal = new Song(resourceName(R.string.series_hannibal),
                resourceName(R.raw.hannibal), 4, category.id);
        songDao.insert(hannibal);
        Song pacific = new Song(resourceName(R.string.series_pacific),
                resourceName(R.raw.the_pacific), 4, category.id);
        songDao.insert(pacific);
        Song horror_story = new Song(resourceName(R.string.series_horror_story),
                resourceName(R.raw.horror_story), 2, category.id);
        songDao.insert(horror_story);
        // The string key ends in a number, resolving to "series_100", while the raw file resolves
        // to "the_100". Both are used exactly as they appear in the resources.
        Song the_100 = new Song(resourceName(R.string.series_100),
                resourceName(R.raw.the_100), 2, category.id);
        songDao.insert(the_100);
        Song shameless = new Song(resourceName(R.string.series_shameless),
                resourceName(R.raw.shameless), 4, category.id);
        songDao.insert(shameless);
        Song upon_a_time = new Song(resourceName(R.string.series_upon_a_time),
                resourceName(R.raw.upon_a_time), 4, category.id);
        songDao.insert(upon_a_time);
        Song teen_wolf = new Song(resourceName(R.string.series_teen_wolf),
                resourceName(R.raw.teen_wolf), 3, category.id);
        songDao.insert(teen_wolf);
        Song boardwalk = new Song(resourceName(R.string.series_boardwalk),
                resourceName(R.raw.boardwalk_empire), 4, category.id);
        songDao.insert(boardwalk);
        Song you_r_wanted = new Song(resourceName(R.string.series_you_r_wanted),
                resourceName(R.raw.you_r_wanted), 2, category.id);
        songDao.insert(you_r_wanted);
        Song last_ship = new Song(resourceName(R.string.series_last_ship),
                resourceName(R.raw.last_ship), 2, category.id);
        songDao.insert(last_ship);
        Song orphan_black = new Song(resourceName(R.string.series_orphan_black),
                resourceName(R.raw.orphan_black), 2, category.id);
        songDao.insert(orphan_black);
        Song grace_frankie = new Song(resourceName(R.string.series_grace_frankie),
                resourceName(R.raw.grace_frankie), 2, category.id);
        songDao.insert(grace_frankie);
        Song shannara = new Song(resourceName(R.string.series_shannara),
                resourceName(R.raw.shannara), 2, category.id);
        songDao.insert(shannara);
        Song supergirl = new Song(resourceName(R.string.series_supergirl),
                resourceName(R.raw.supergirl), 2, category.id);
        songDao.insert(supergirl);

        Song downton_abbey = new Song(resourceName(R.string.series_downton_abbey),
                resourceName(R.raw.downton_abbey), 2, category.id);
        songDao.insert(downton_abbey);

        // Nothing here checks that a raw or string name is used only once. Uniqueness across
        // entries, if it matters to the DAOs, rests entirely on the entries as written.
        Song orange_new_black = new Song(resourceName(R.string.series_orange_new_black),
                resourceName(R.raw.orange_new_black), 2, category.id);
        songDao.insert(orange_new_black);
        Song falling_skies = new Song(resourceName(R.string.series_falling_skies),
                resourceName(R.raw.falling_skies), 3, category.id);
        songDao.insert(falling_skies);
        Song strike_back = new Song(resourceName(R.string.series_strike_back),
                resourceName(R.raw.strike_back), 3, category.id);
        songDao.insert(strike_back);
        Song narcos = new Song(resourceName(R.string.series_narcos),
                resourceName(R.raw.narcos), 2, category.id);
        songDao.insert(narcos);
        Song crossing_lines = new Song(resourceName(R.string.series_crossing_lines),
                resourceName(R.raw.crossing_lines), 2, category.id);
        songDao.insert(crossing_lines);
        Song black_mirror = new Song(resourceName(R.string.series_black_mirror),
                resourceName(R.raw.black_mirror), 3, category.id);
        songDao.insert(black_mirror);
        Song spartacus = new Song(resourceName(R.string.series_spartacus),
                resourceName(R.raw.spartacus), 4, category.id);
        songDao.insert(spartacus);
        Song hawaii_five = new Song(resourceName(R.string.series_hawaii_five),
                resourceName(R.raw.hawaii_five), 2, category.id);
        songDao.insert(hawaii_five);
        Song outlander = new Song(resourceName(R.string.series_outlander),
                resourceName(R.raw.outlander), 2, category.id);
        songDao.insert(outlander);

        Song revenge = new Song(resourceName(R.string.series_revenge),
                resourceName(R.raw.revenge), 3, category.id);
        songDao.insert(revenge);
        Song grimm = new Song(resourceName(R.string.series_grimm),
                resourceName(R.raw.grimm), 3, category.id);
        songDao.insert(grimm);
        Song new_girl = new Song(resourceName(R.string.series_new_girl),
                resourceName(R.raw.new_girl), 1, category.id);
        songDao.insert(new_girl);
        Song hart_dixie = new Song(resourceName(R.string.series_hart_dixie),
                resourceName(R.raw.hart_dixie), 3, category.id);
        songDao.insert(hart_dixie);

        Song justified = new Song(resourceName(R.string.series_justified),
                resourceName(R.raw.justified), 3, category.id);
        songDao.insert(justified);
        Song elementary = new Song(resourceName(R.string.series_elementary),
                resourceName(R.raw.elementary), 1, category.id);
        songDao.insert(elementary);
        Song fear_walking_dead = new Song(resourceName(R.string.series_fear_walking_dead),
                resourceName(R.raw.fear_walking_dead), 2, category.id);
        songDao.insert(fear_walking_dead);
        // The space before the comma in this and the following calls has no effect. The int is
        // passed the same way as in the earlier entries.
        Song bates_motel = new Song(resourceName(R.string.series_bates_motel),
                resourceName(R.raw.bates_motel), 3 , category.id);
        songDao.insert(bates_motel);
        Song preacher = new Song(resourceName(R.string.series_preacher),
                resourceName(R.raw.preacher), 2 , category.id);
        songDao.insert(preacher);
        Song penny_dreadful = new Song(resourceName(R.string.series_penny_dreadful),
                resourceName(R.raw.penny_dreadful), 2 , category.id);
        songDao.insert(penny_dreadful);
        // The string key and the raw name differ in wording, resolving to
        // "series_get_away_with_murder" and "how_to_get_away_murder", so each must be kept in step
        // with its own resource file.
        Song how_to_get_away_murder = new Song(resourceName(R.string.series_get_away_with_murder),
                resourceName(R.raw.how_to_get_away_murder), 2 , category.id);
        songDao.insert(how_to_get_away_murder);
        Song killing = new Song(resourceName(R.string.series_killing),
                resourceName(R.raw.killing), 3 , category.id);
        songDao.insert(killing);
        Song under_dome = new Song(resourceName(R.string.series_under_dome),
                resourceName(R.raw.under_dome), 1 , category.id);
        songDao.insert(under_dome);
        Song being_human = new Song(resourceName(R.string.series_being_human),
                resourceName(R.raw.being_human), 2 , category.id);
        songDao.insert(being_human);
        Song sleepy_hollow = new Song(resourceName(R.string.series_sleepy_hollow),
                resourceName(R.raw.sleepy_hollow), 2 , category.id);
        songDao.insert(sleepy_hollow);
        Song izombie = new Song(resourceName(R.string.series_izombie),
                resourceName(R.raw.izombie), 2 , category.id);
        songDao.insert(izombie);
        Song fuller_house = new Song(resourceName(R.string.series_fuller_house),
                resourceName(R.raw.fuller_house), 2 , category.id);
        songDao.insert(fuller_house);
        Song continuum = new Song(resourceName(R.string.series_continuum),
                resourceName(R.raw.continuum), 4 , category.id);
        songDao.insert(continuum);
        Song ballers = new Song(resourceName(R.string.series_ballers),
                resourceName(R.raw.ballers), 3 , category.id);
        songDao.insert(ballers);
        Song sense8 = new Song(resourceName(R.string.series_sense8),
                resourceName(R.raw.sense8), 3 , category.id);
        songDao.insert(sense8);
        Song secret_circle = new Song(resourceName(R.string.series_secret_circle),
                resourceName(R.raw.secret_circle), 4 , category.id);
        songDao.insert(secret_circle);
        Song banshee = new Song(resourceName(R.string.series_banshee),
                resourceName(R.raw.banshee), 3 , category.id);
        songDao.insert(banshee);
        Song strain = new Song(resourceName(R.string.series_strain),
                resourceName(R.raw.strain), 2 , category.id);
        songDao.insert(strain);
        Song luther = new Song(resourceName(R.string.series_luther),
                resourceName(R.raw.luther), 2 , category.id);
        songDao.insert(luther);
        Song reign = new Song(resourceName(R.string.series_reign),
                resourceName(R.raw.reign), 3 , category.id);
        songDao.insert(reign);
        Song man_high_castle = new Song(resourceName(R.string.series_man_high_castle),
                resourceName(R.raw.man_high_castle), 2 , category.id);
        songDao.insert(man_high_castle);
        // As with every entry, a failing lookup or insert here stops the method. The entries below
        // this one would then not be inserted on that call.
        Song nikita_2010 = new Song(resourceName(R.string.series_nikita_2010),
                resourceName(R.raw.nikita_2010), 3 , category.id);
        songDao.insert(nikita_2010);
        Song chicago_fire = new Song(resourceName(R.string.series_chicago_fire),
                resourceName(R.raw.chicago_fire), 3 , category.id);
        songDao.insert(chicago_fire);
        Song agent_carter = new Song(resourceName(R.string.series_agent_carter),
                resourceName(R.raw.agent_carter), 3 , category.id);
        songDao.insert(agent_carter);
        Song rick_morty = new Song(resourceName(R.string.series_rick_morty),
                resourceName(R.raw.rick_and_morty), 2 , category.id);
        songDao.insert(rick_morty);
        Song leftovers = new Song(resourceName(R.string.series_leftovers),
                resourceName(R.raw.leftovers), 4 , category.id);
        songDao.insert(leftovers);
        Song young_pope = new Song(resourceName(R.string.series_young_pope),
                resourceName(R.raw.young_pope), 2 , category.id);
        songDao.insert(young_pope);

        // The raw name adds words the string key lacks, resolving to "series_hell_wheels" and
        // "hell_on_wheels". Again the audio name is taken from the raw file, not from the title
        // key.
        Song hell_wheels = new Song(resourceName(R.string.series_hell_wheels),
                resourceName(R.raw.hell_on_wheels), 3 , category.id);
        songDao.insert(hell_wheels);
        Song designated_survivor = new Song(resourceName(R.string.series_designated_survivor),
                resourceName(R.raw.designated_survivor), 2 , category.id);
        songDao.insert(designated_survivor);
        Song bosch = new Song(resourceName(R.string.series_bosch),
                resourceName(R.raw.bosch), 2 , category.id);
        songDao.insert(bosch);
        Song empire = new Song(resourceName(R.string.series_empire),
                resourceName(R.raw.empire), 3 , category.id);
        songDao.insert(empire);
        Song human_target = new Song(resourceName(R.string.series_human_target),
                resourceName(R.raw.human_target), 4 , category.id);
        songDao.insert(human_target);
        Song haven = new Song(resourceName(R.string.series_haven),
                resourceName(R.raw.haven), 3 , category.id);
        songDao.insert(haven);
        Song badlands = new Song(resourceName(R.string.series_badlands),
                resourceName(R.raw.badlands), 2 , category.id);
        songDao.insert(badlands);
        Song tomorrow_ppl = new Song(resourceName(R.string.series_tomorrow_ppl),
                resourceName(R.raw.tomorrow_ppl), 3 , category.id);
        songDao.insert(tomorrow_ppl);
        Song marco_polo = new Song(resourceName(R.string.series_marco_polo),
                resourceName(R.raw.marco_polo), 2 , category.id);
        songDao.insert(marco_polo);

        // Final pair of this method. After this insert returns, the call has issued one Category
        // insert and one Song insert per statement pair above, and nothing more.
        Song two_broke_girls = new Song(resourceName(R.string.series_two_broke_girls),
                resourceName(R.raw.two_broke_girls), 1 , category.id);
        songDao.insert(two_broke_girls);
    }
}
