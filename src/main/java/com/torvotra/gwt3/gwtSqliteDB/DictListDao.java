/*
 * Maps DictList entities to rows of the DICT_LIST SQLite table through greenDAO's AbstractDao: one
 * optional Long key plus twenty-five columns, each holding a List<HouseholdType> stored as TEXT.
 * Writing goes through bindValues, which reads each list from the entity, turns it into a string
 * with that column's EmpPointListConvert and binds it at position ordinal+1. Reading goes the
 * other way in readEntity, which decodes each TEXT column at cursor offset plus ordinal. The
 * column order in createTable, the ordinals in Properties, the bind positions and the cursor
 * offsets must all agree, so adding or moving a column means changing every one of them together.
 * updateKeyAfterInsert, getKey and hasKey tie the entity's id to SQLite's row id.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.HouseholdType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_LIST".
*/
public class DictListDao extends AbstractDao<DictList, Long> {

    /**
     * Holds the same name as the quoted literal in createTable and dropTable, which don't read
     * this constant, so all three must be renamed together.
     */
    public static final String TABLENAME = "DICT_LIST";

    /**
     * Properties of entity DictList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal is the cursor offset readEntity uses and is one less than the
         * bind position. Id is the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This property and every one after it is declared String even though the entity holds a
         * List<HouseholdType>, because the column stores the converter's string. A QueryBuilder
         * condition on these properties therefore compares against that serialized text, not
         * against a list.
         */
        public final static Property SYSTEM = new Property(1, String.class, "SYSTEM", false, "SYSTEM");
        /**
         * Upper-case property names map to columns with doubled underscores, e.g.
         * NOTICE_UPLOAD_FLAG to NOTICE__UPLOAD__FLAG. Hand-written SQL must use the column name,
         * which is the last constructor argument here.
         */
        public final static Property NOTICE_UPLOAD_FLAG = new Property(2, String.class, "NOTICE_UPLOAD_FLAG", false, "NOTICE__UPLOAD__FLAG");
        public final static Property NOTICE_REGISTER_FLAG = new Property(3, String.class, "NOTICE_REGISTER_FLAG", false, "NOTICE__REGISTER__FLAG");
        public final static Property NOTICE_TYPE = new Property(4, String.class, "NOTICE_TYPE", false, "NOTICE__TYPE");
        public final static Property PERSONNEL_APPROVAL = new Property(5, String.class, "PERSONNEL_APPROVAL", false, "PERSONNEL__APPROVAL");
        public final static Property WEBSITE_TYPE = new Property(6, String.class, "WEBSITE_TYPE", false, "WEBSITE__TYPE");
        public final static Property DOCUMENT_TYPE = new Property(7, String.class, "DOCUMENT_TYPE", false, "DOCUMENT__TYPE");
        public final static Property USER_LEVEL = new Property(8, String.class, "USER_LEVEL", false, "USER__LEVEL");
        public final static Property DEPT_TYPE = new Property(9, String.class, "DEPT_TYPE", false, "DEPT__TYPE");
        public final static Property REGION = new Property(10, String.class, "REGION", false, "REGION");
        /**
         * From here the camel-case names map to upper snake case with single underscores, e.g.
         * certType to CERT_TYPE, unlike the upper-case names above.
         */
        public final static Property CertType = new Property(11, String.class, "certType", false, "CERT_TYPE");
        public final static Property Education = new Property(12, String.class, "education", false, "EDUCATION");
        public final static Property Nation = new Property(13, String.class, "nation", false, "NATION");
        public final static Property PoliticalStatus = new Property(14, String.class, "politicalStatus", false, "POLITICAL_STATUS");
        public final static Property Language = new Property(15, String.class, "language", false, "LANGUAGE");
        public final static Property HeathStatus = new Property(16, String.class, "heathStatus", false, "HEATH_STATUS");
        public final static Property MaritalStatus = new Property(17, String.class, "maritalStatus", false, "MARITAL_STATUS");
        public final static Property HrStatus = new Property(18, String.class, "hrStatus", false, "HR_STATUS");
        public final static Property HouseholdType = new Property(19, String.class, "householdType", false, "HOUSEHOLD_TYPE");
        public final static Property JobCategory = new Property(20, String.class, "jobCategory", false, "JOB_CATEGORY");
        public final static Property Sex = new Property(21, String.class, "sex", false, "SEX");
        public final static Property Relationship = new Property(22, String.class, "relationship", false, "RELATIONSHIP");
        public final static Property OpingBank = new Property(23, String.class, "opingBank", false, "OPING_BANK");
        /**
         * LEAVE_TYPE goes back to the doubled-underscore pattern (LEAVE__TYPE). Vehicle at ordinal
         * 25 is the last column and is bound at position 26.
         */
        public final static Property LEAVE_TYPE = new Property(24, String.class, "LEAVE_TYPE", false, "LEAVE__TYPE");
        public final static Property Vehicle = new Property(25, String.class, "vehicle", false, "VEHICLE");
    }

    /**
     * Each column has its own converter, which both bindValues methods and both readEntity methods
     * use for that column only, so a column's string is decoded by the same instance that wrote
     * it. All of them are EmpPointListConvert, so every list column shares one string format;
     * giving one column a different format means changing its type here.
     */
    private final EmpPointListConvert SYSTEMConverter = new EmpPointListConvert();
    private final EmpPointListConvert NOTICE_UPLOAD_FLAGConverter = new EmpPointListConvert();
    private final EmpPointListConvert NOTICE_REGISTER_FLAGConverter = new EmpPointListConvert();
    private final EmpPointListConvert NOTICE_TYPEConverter = new EmpPointListConvert();
    private final EmpPointListConvert PERSONNEL_APPROVALConverter = new EmpPointListConvert();
    private final EmpPointListConvert WEBSITE_TYPEConverter = new EmpPointListConvert();
    private final EmpPointListConvert DOCUMENT_TYPEConverter = new EmpPointListConvert();
    private final EmpPointListConvert USER_LEVELConverter = new EmpPointListConvert();
    private final EmpPointListConvert DEPT_TYPEConverter = new EmpPointListConvert();
    private final EmpPointListConvert REGIONConverter = new EmpPointListConvert();
    private final EmpPointListConvert certTypeConverter = new EmpPointListConvert();
    private final EmpPointListConvert educationConverter = new EmpPointListConvert();
    private final EmpPointListConvert nationConverter = new EmpPointListConvert();
    private final EmpPointListConvert politicalStatusConverter = new EmpPointListConvert();
    private final EmpPointListConvert languageConverter = new EmpPointListConvert();
    private final EmpPointListConvert heathStatusConverter = new EmpPointListConvert();
    private final EmpPointListConvert maritalStatusConverter = new EmpPointListConvert();
    private final EmpPointListConvert hrStatusConverter = new EmpPointListConvert();
    private final EmpPointListConvert householdTypeConverter = new EmpPointListConvert();
    private final EmpPointListConvert jobCategoryConverter = new EmpPointListConvert();
    private final EmpPointListConvert sexConverter = new EmpPointListConvert();
    private final EmpPointListConvert relationshipConverter = new EmpPointListConvert();
    private final EmpPointListConvert opingBankConverter = new EmpPointListConvert();
    private final EmpPointListConvert LEAVE_TYPEConverter = new EmpPointListConvert();
    private final EmpPointListConvert vehicleConverter = new EmpPointListConvert();

    /**
     * Builds the DAO from the table configuration alone, without a DaoSession.
     */
    public DictListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao; nothing in this class reads the session directly.
     */
    public DictListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DICT_LIST"
        // (...), so calling it against an existing table does nothing instead of raising an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the row id and fills it in when an
        // insert leaves it NULL. Every other column is TEXT holding converter output, and their
        // order here must match the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SYSTEM\" TEXT," + // 1: SYSTEM
                "\"NOTICE__UPLOAD__FLAG\" TEXT," + // 2: NOTICE_UPLOAD_FLAG
                "\"NOTICE__REGISTER__FLAG\" TEXT," + // 3: NOTICE_REGISTER_FLAG
                "\"NOTICE__TYPE\" TEXT," + // 4: NOTICE_TYPE
                "\"PERSONNEL__APPROVAL\" TEXT," + // 5: PERSONNEL_APPROVAL
                "\"WEBSITE__TYPE\" TEXT," + // 6: WEBSITE_TYPE
                "\"DOCUMENT__TYPE\" TEXT," + // 7: DOCUMENT_TYPE
                "\"USER__LEVEL\" TEXT," + // 8: USER_LEVEL
                "\"DEPT__TYPE\" TEXT," + // 9: DEPT_TYPE
                "\"REGION\" TEXT," + // 10: REGION
                "\"CERT_TYPE\" TEXT," + // 11: certType
                "\"EDUCATION\" TEXT," + // 12: education
                "\"NATION\" TEXT," + // 13: nation
                "\"POLITICAL_STATUS\" TEXT," + // 14: politicalStatus
                "\"LANGUAGE\" TEXT," + // 15: language
                "\"HEATH_STATUS\" TEXT," + // 16: heathStatus
                "\"MARITAL_STATUS\" TEXT," + // 17: maritalStatus
                "\"HR_STATUS\" TEXT," + // 18: hrStatus
                "\"HOUSEHOLD_TYPE\" TEXT," + // 19: householdType
                "\"JOB_CATEGORY\" TEXT," + // 20: jobCategory
                "\"SEX\" TEXT," + // 21: sex
                "\"RELATIONSHIP\" TEXT," + // 22: relationship
                "\"OPING_BANK\" TEXT," + // 23: opingBank
                "\"LEAVE__TYPE\" TEXT," + // 24: LEAVE_TYPE
                "\"VEHICLE\" TEXT);"); // 25: vehicle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error; with true the
        // drop is skipped. All stored rows are lost, so dropping and recreating the table discards
        // every stored dictionary list.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_LIST\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose parameters follow column order: position 1 is _id
     * and positions 2 to 26 are the list columns. For example REGION, ordinal 10, is bound at
     * position 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DictList entity) {
        // greenDAO reuses prepared statements, and SQLite keeps parameter values between
        // executions. Without this clear, a null field would keep the previous entity's value
        // instead of being stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert writes NULL into _id and SQLite assigns the
        // next row id, which updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The list is serialized when the statement is bound, so changes made to it after the
        // write aren't stored until the entity is written again.
        List<HouseholdType> SYSTEM = entity.getSYSTEM();
        // A null list stays unbound and is stored as SQL NULL, which readEntity turns back into
        // null. A non-null list is stored as the converter's string and is read back through the
        // converter, not as null.
        if (SYSTEM != null) {
            stmt.bindString(2, SYSTEMConverter.convertToDatabaseValue(SYSTEM));
        }
 
        List<HouseholdType> NOTICE_UPLOAD_FLAG = entity.getNOTICE_UPLOAD_FLAG();
        if (NOTICE_UPLOAD_FLAG != null) {
            stmt.bindString(3, NOTICE_UPLOAD_FLAGConverter.convertToDatabaseValue(NOTICE_UPLOAD_FLAG));
        }
 
        List<HouseholdType> NOTICE_REGISTER_FLAG = entity.getNOTICE_REGISTER_FLAG();
        if (NOTICE_REGISTER_FLAG != null) {
            stmt.bindString(4, NOTICE_REGISTER_FLAGConverter.convertToDatabaseValue(NOTICE_REGISTER_FLAG));
        }
 
        List<HouseholdType> NOTICE_TYPE = entity.getNOTICE_TYPE();
        if (NOTICE_TYPE != null) {
            stmt.bindString(5, NOTICE_TYPEConverter.convertToDatabaseValue(NOTICE_TYPE));
        }
 
        List<HouseholdType> PERSONNEL_APPROVAL = entity.getPERSONNEL_APPROVAL();
        if (PERSONNEL_APPROVAL != null) {
            stmt.bindString(6, PERSONNEL_APPROVALConverter.convertToDatabaseValue(PERSONNEL_APPROVAL));
        }
 
        List<HouseholdType> WEBSITE_TYPE = entity.getWEBSITE_TYPE();
        if (WEBSITE_TYPE != null) {
            stmt.bindString(7, WEBSITE_TYPEConverter.convertToDatabaseValue(WEBSITE_TYPE));
        }
 
        List<HouseholdType> DOCUMENT_TYPE = entity.getDOCUMENT_TYPE();
        if (DOCUMENT_TYPE != null) {
            stmt.bindString(8, DOCUMENT_TYPEConverter.convertToDatabaseValue(DOCUMENT_TYPE));
        }
 
        List<HouseholdType> USER_LEVEL = entity.getUSER_LEVEL();
        if (USER_LEVEL != null) {
            stmt.bindString(9, USER_LEVELConverter.convertToDatabaseValue(USER_LEVEL));
        }
 
        List<HouseholdType> DEPT_TYPE = entity.getDEPT_TYPE();
        if (DEPT_TYPE != null) {
            stmt.bindString(10, DEPT_TYPEConverter.convertToDatabaseValue(DEPT_TYPE));
        }
 
        List<HouseholdType> REGION = entity.getREGION();
        if (REGION != null) {
            stmt.bindString(11, REGIONConverter.convertToDatabaseValue(REGION));
        }
 
        // From certType on the getters use camel case, but the bind positions continue the same
        // sequence through 26.
        List<HouseholdType> certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(12, certTypeConverter.convertToDatabaseValue(certType));
        }
 
        List<HouseholdType> education = entity.getEducation();
        if (education != null) {
            stmt.bindString(13, educationConverter.convertToDatabaseValue(education));
        }
 
        List<HouseholdType> nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(14, nationConverter.convertToDatabaseValue(nation));
        }
 
        List<HouseholdType> politicalStatus = entity.getPoliticalStatus();
        if (politicalStatus != null) {
            stmt.bindString(15, politicalStatusConverter.convertToDatabaseValue(politicalStatus));
        }
 
        List<HouseholdType> language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(16, languageConverter.convertToDatabaseValue(language));
        }
 
        List<HouseholdType> heathStatus = entity.getHeathStatus();
        if (heathStatus != null) {
            stmt.bindString(17, heathStatusConverter.convertToDatabaseValue(heathStatus));
        }
 
        List<HouseholdType> maritalStatus = entity.getMaritalStatus();
        if (maritalStatus != null) {
            stmt.bindString(18, maritalStatusConverter.convertToDatabaseValue(maritalStatus));
        }
 
        List<HouseholdType> hrStatus = entity.getHrStatus();
        if (hrStatus != null) {
            stmt.bindString(19, hrStatusConverter.convertToDatabaseValue(hrStatus));
        }
 
        List<HouseholdType> householdType = entity.getHouseholdType();
        if (householdType != null) {
            stmt.bindString(20, householdTypeConverter.convertToDatabaseValue(householdType));
        }
 
        List<HouseholdType> jobCategory = entity.getJobCategory();
        if (jobCategory != null) {
            stmt.bindString(21, jobCategoryConverter.convertToDatabaseValue(jobCategory));
        }
 
        List<HouseholdType> sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(22, sexConverter.convertToDatabaseValue(sex));
        }
 
        List<HouseholdType> relationship = entity.getRelationship();
        if (relationship != null) {
            stmt.bindString(23, relationshipConverter.convertToDatabaseValue(relationship));
        }
 
        List<HouseholdType> opingBank = entity.getOpingBank();
        if (opingBank != null) {
            stmt.bindString(24, opingBankConverter.convertToDatabaseValue(opingBank));
        }
 
        List<HouseholdType> LEAVE_TYPE = entity.getLEAVE_TYPE();
        if (LEAVE_TYPE != null) {
            stmt.bindString(25, LEAVE_TYPEConverter.convertToDatabaseValue(LEAVE_TYPE));
        }
 
        // vehicle is the last parameter; binding position 26 requires the statement to carry all
        // 26 columns that createTable declares.
        List<HouseholdType> vehicle = entity.getVehicle();
        if (vehicle != null) {
            stmt.bindString(26, vehicleConverter.convertToDatabaseValue(vehicle));
        }
    }

    /**
     * Does the same binding as the DatabaseStatement version, but on a raw Android
     * SQLiteStatement. The two bodies must stay identical, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictList entity) {
        // Resets parameters left from the previous entity, for the same reuse reason as in the
        // other bindValues.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<HouseholdType> SYSTEM = entity.getSYSTEM();
        if (SYSTEM != null) {
            stmt.bindString(2, SYSTEMConverter.convertToDatabaseValue(SYSTEM));
        }
 
        List<HouseholdType> NOTICE_UPLOAD_FLAG = entity.getNOTICE_UPLOAD_FLAG();
        if (NOTICE_UPLOAD_FLAG != null) {
            stmt.bindString(3, NOTICE_UPLOAD_FLAGConverter.convertToDatabaseValue(NOTICE_UPLOAD_FLAG));
        }
 
        List<HouseholdType> NOTICE_REGISTER_FLAG = entity.getNOTICE_REGISTER_FLAG();
        if (NOTICE_REGISTER_FLAG != null) {
            stmt.bindString(4, NOTICE_REGISTER_FLAGConverter.convertToDatabaseValue(NOTICE_REGISTER_FLAG));
        }
 
        List<HouseholdType> NOTICE_TYPE = entity.getNOTICE_TYPE();
        if (NOTICE_TYPE != null) {
            stmt.bindString(5, NOTICE_TYPEConverter.convertToDatabaseValue(NOTICE_TYPE));
        }
 
        List<HouseholdType> PERSONNEL_APPROVAL = entity.getPERSONNEL_APPROVAL();
        if (PERSONNEL_APPROVAL != null) {
            stmt.bindString(6, PERSONNEL_APPROVALConverter.convertToDatabaseValue(PERSONNEL_APPROVAL));
        }
 
        List<HouseholdType> WEBSITE_TYPE = entity.getWEBSITE_TYPE();
        if (WEBSITE_TYPE != null) {
            stmt.bindString(7, WEBSITE_TYPEConverter.convertToDatabaseValue(WEBSITE_TYPE));
        }
 
        List<HouseholdType> DOCUMENT_TYPE = entity.getDOCUMENT_TYPE();
        if (DOCUMENT_TYPE != null) {
            stmt.bindString(8, DOCUMENT_TYPEConverter.convertToDatabaseValue(DOCUMENT_TYPE));
        }
 
        List<HouseholdType> USER_LEVEL = entity.getUSER_LEVEL();
        if (USER_LEVEL != null) {
            stmt.bindString(9, USER_LEVELConverter.convertToDatabaseValue(USER_LEVEL));
        }
 
        List<HouseholdType> DEPT_TYPE = entity.getDEPT_TYPE();
        if (DEPT_TYPE != null) {
            stmt.bindString(10, DEPT_TYPEConverter.convertToDatabaseValue(DEPT_TYPE));
        }
 
        List<HouseholdType> REGION = entity.getREGION();
        if (REGION != null) {
            stmt.bindString(11, REGIONConverter.convertToDatabaseValue(REGION));
        }
 
        List<HouseholdType> certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(12, certTypeConverter.convertToDatabaseValue(certType));
        }
 
        List<HouseholdType> education = entity.getEducation();
        if (education != null) {
            stmt.bindString(13, educationConverter.convertToDatabaseValue(education));
        }
 
        List<HouseholdType> nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(14, nationConverter.convertToDatabaseValue(nation));
        }
 
        List<HouseholdType> politicalStatus = entity.getPoliticalStatus();
        if (politicalStatus != null) {
            stmt.bindString(15, politicalStatusConverter.convertToDatabaseValue(politicalStatus));
        }
 
        List<HouseholdType> language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(16, languageConverter.convertToDatabaseValue(language));
        }
 
        List<HouseholdType> heathStatus = entity.getHeathStatus();
        if (heathStatus != null) {
            stmt.bindString(17, heathStatusConverter.convertToDatabaseValue(heathStatus));
        }
 
        List<HouseholdType> maritalStatus = entity.getMaritalStatus();
        if (maritalStatus != null) {
            stmt.bindString(18, maritalStatusConverter.convertToDatabaseValue(maritalStatus));
        }
 
        List<HouseholdType> hrStatus = entity.getHrStatus();
        if (hrStatus != null) {
            stmt.bindString(19, hrStatusConverter.convertToDatabaseValue(hrStatus));
        }
 
        List<HouseholdType> householdType = entity.getHouseholdType();
        if (householdType != null) {
            stmt.bindString(20, householdTypeConverter.convertToDatabaseValue(householdType));
        }
 
        List<HouseholdType> jobCategory = entity.getJobCategory();
        if (jobCategory != null) {
            stmt.bindString(21, jobCategoryConverter.convertToDatabaseValue(jobCategory));
        }
 
        List<HouseholdType> sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(22, sexConverter.convertToDatabaseValue(sex));
        }
 
        List<HouseholdType> relationship = entity.getRelationship();
        if (relationship != null) {
            stmt.bindString(23, relationshipConverter.convertToDatabaseValue(relationship));
        }
 
        List<HouseholdType> opingBank = entity.getOpingBank();
        if (opingBank != null) {
            stmt.bindString(24, opingBankConverter.convertToDatabaseValue(opingBank));
        }
 
        List<HouseholdType> LEAVE_TYPE = entity.getLEAVE_TYPE();
        if (LEAVE_TYPE != null) {
            stmt.bindString(25, LEAVE_TYPEConverter.convertToDatabaseValue(LEAVE_TYPE));
        }
 
        List<HouseholdType> vehicle = entity.getVehicle();
        if (vehicle != null) {
            stmt.bindString(26, vehicleConverter.convertToDatabaseValue(vehicle));
        }
    }

    /**
     * Reads only the primary key. offset is where this table's columns start in the cursor: 0 for
     * a plain query, larger when the row follows other columns in a wider cursor. A NULL _id comes
     * back as null, because getLong alone would not tell NULL apart from a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new DictList through its 26-argument constructor, passing values in ordinal order.
     * That order must match the constructor's parameter order, and the compiler can't catch a swap
     * among the 25 list arguments because they all share one type.
     */
    @Override
    public DictList readEntity(Cursor cursor, int offset) {
        // Each TEXT column is decoded only when it isn't NULL, so this code never passes the
        // converter a null string. For example, a row with NULL at offset+10 gives the entity a
        // null REGION list.
        DictList entity = new DictList(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : SYSTEMConverter.convertToEntityProperty(cursor.getString(offset + 1)), // SYSTEM
            cursor.isNull(offset + 2) ? null : NOTICE_UPLOAD_FLAGConverter.convertToEntityProperty(cursor.getString(offset + 2)), // NOTICE_UPLOAD_FLAG
            cursor.isNull(offset + 3) ? null : NOTICE_REGISTER_FLAGConverter.convertToEntityProperty(cursor.getString(offset + 3)), // NOTICE_REGISTER_FLAG
            cursor.isNull(offset + 4) ? null : NOTICE_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 4)), // NOTICE_TYPE
            cursor.isNull(offset + 5) ? null : PERSONNEL_APPROVALConverter.convertToEntityProperty(cursor.getString(offset + 5)), // PERSONNEL_APPROVAL
            cursor.isNull(offset + 6) ? null : WEBSITE_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 6)), // WEBSITE_TYPE
            cursor.isNull(offset + 7) ? null : DOCUMENT_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 7)), // DOCUMENT_TYPE
            cursor.isNull(offset + 8) ? null : USER_LEVELConverter.convertToEntityProperty(cursor.getString(offset + 8)), // USER_LEVEL
            cursor.isNull(offset + 9) ? null : DEPT_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 9)), // DEPT_TYPE
            cursor.isNull(offset + 10) ? null : REGIONConverter.convertToEntityProperty(cursor.getString(offset + 10)), // REGION
            cursor.isNull(offset + 11) ? null : certTypeConverter.convertToEntityProperty(cursor.getString(offset + 11)), // certType
            cursor.isNull(offset + 12) ? null : educationConverter.convertToEntityProperty(cursor.getString(offset + 12)), // education
            cursor.isNull(offset + 13) ? null : nationConverter.convertToEntityProperty(cursor.getString(offset + 13)), // nation
            cursor.isNull(offset + 14) ? null : politicalStatusConverter.convertToEntityProperty(cursor.getString(offset + 14)), // politicalStatus
            cursor.isNull(offset + 15) ? null : languageConverter.convertToEntityProperty(cursor.getString(offset + 15)), // language
            cursor.isNull(offset + 16) ? null : heathStatusConverter.convertToEntityProperty(cursor.getString(offset + 16)), // heathStatus
            cursor.isNull(offset + 17) ? null : maritalStatusConverter.convertToEntityProperty(cursor.getString(offset + 17)), // maritalStatus
            cursor.isNull(offset + 18) ? null : hrStatusConverter.convertToEntityProperty(cursor.getString(offset + 18)), // hrStatus
            cursor.isNull(offset + 19) ? null : householdTypeConverter.convertToEntityProperty(cursor.getString(offset + 19)), // householdType
            cursor.isNull(offset + 20) ? null : jobCategoryConverter.convertToEntityProperty(cursor.getString(offset + 20)), // jobCategory
            cursor.isNull(offset + 21) ? null : sexConverter.convertToEntityProperty(cursor.getString(offset + 21)), // sex
            cursor.isNull(offset + 22) ? null : relationshipConverter.convertToEntityProperty(cursor.getString(offset + 22)), // relationship
            cursor.isNull(offset + 23) ? null : opingBankConverter.convertToEntityProperty(cursor.getString(offset + 23)), // opingBank
            cursor.isNull(offset + 24) ? null : LEAVE_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 24)), // LEAVE_TYPE
            cursor.isNull(offset + 25) ? null : vehicleConverter.convertToEntityProperty(cursor.getString(offset + 25)) // vehicle
        );
       // The returned entity's id is whatever _id held, and it is null only when that column was
       // NULL.
       return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, including the id,
     * instead of creating a new object. Fields whose column is NULL are set to null rather than
     * left unchanged. This is the path for refreshing an instance the caller already holds.
     */
    @Override
    public void readEntity(Cursor cursor, DictList entity, int offset) {
        // The id is overwritten like the other fields, so reading a row with a different key would
        // change this entity's identity; the caller must pass the row that belongs to it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each setter receives the converter's result, which replaces whatever list the entity
        // held rather than being merged into it.
        entity.setSYSTEM(cursor.isNull(offset + 1) ? null : SYSTEMConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setNOTICE_UPLOAD_FLAG(cursor.isNull(offset + 2) ? null : NOTICE_UPLOAD_FLAGConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setNOTICE_REGISTER_FLAG(cursor.isNull(offset + 3) ? null : NOTICE_REGISTER_FLAGConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setNOTICE_TYPE(cursor.isNull(offset + 4) ? null : NOTICE_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setPERSONNEL_APPROVAL(cursor.isNull(offset + 5) ? null : PERSONNEL_APPROVALConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setWEBSITE_TYPE(cursor.isNull(offset + 6) ? null : WEBSITE_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setDOCUMENT_TYPE(cursor.isNull(offset + 7) ? null : DOCUMENT_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setUSER_LEVEL(cursor.isNull(offset + 8) ? null : USER_LEVELConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setDEPT_TYPE(cursor.isNull(offset + 9) ? null : DEPT_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setREGION(cursor.isNull(offset + 10) ? null : REGIONConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setCertType(cursor.isNull(offset + 11) ? null : certTypeConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setEducation(cursor.isNull(offset + 12) ? null : educationConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setNation(cursor.isNull(offset + 13) ? null : nationConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setPoliticalStatus(cursor.isNull(offset + 14) ? null : politicalStatusConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setLanguage(cursor.isNull(offset + 15) ? null : languageConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setHeathStatus(cursor.isNull(offset + 16) ? null : heathStatusConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setMaritalStatus(cursor.isNull(offset + 17) ? null : maritalStatusConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setHrStatus(cursor.isNull(offset + 18) ? null : hrStatusConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setHouseholdType(cursor.isNull(offset + 19) ? null : householdTypeConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setJobCategory(cursor.isNull(offset + 20) ? null : jobCategoryConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setSex(cursor.isNull(offset + 21) ? null : sexConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setRelationship(cursor.isNull(offset + 22) ? null : relationshipConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setOpingBank(cursor.isNull(offset + 23) ? null : opingBankConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setLEAVE_TYPE(cursor.isNull(offset + 24) ? null : LEAVE_TYPEConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        // vehicle at offset+25 is the last column, so the cursor must expose at least offset+26
        // columns or this read fails.
        entity.setVehicle(cursor.isNull(offset + 25) ? null : vehicleConverter.convertToEntityProperty(cursor.getString(offset + 25)));
     }
    
    /**
     * Called after an insert with the row id SQLite used. Writing it into the entity lets a later
     * update or delete find the same row. For example, inserting with a null id into a table whose
     * largest _id is 41 normally yields 42, and the entity's id becomes 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(DictList entity, long rowId) {
        entity.setId(rowId);
        // Returned boxed, so AbstractDao gets the same value the entity now holds.
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one without an id, so the result alone can't
     * tell those two cases apart.
     */
    @Override
    public Long getKey(DictList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it must not be passed null. True means
     * only that the entity carries an id, not that a row with that id exists.
     */
    @Override
    public boolean hasKey(DictList entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows AbstractDao to change fields of existing DictList objects, which the
     * three-argument readEntity and updateKeyAfterInsert both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
