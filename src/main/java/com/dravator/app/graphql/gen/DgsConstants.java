/*
 * Holds, as string constants, the names of a GraphQL schema's types, fields and field arguments,
 * grouped in one public static nested class for each type it names. Each type class carries the
 * type's own name in TYPE_NAME and one constant per field. A field that has arguments gets a
 * further nested class, named after the field with _INPUT_ARGUMENT appended, that holds the
 * argument names. QUERY_TYPE and MUTATION_TYPE name the two root types, and the QUERY and MUTATION
 * classes list the fields on those roots. There are no methods and no mutable state, so no call
 * order applies.
 */
package com.dravator.app.graphql.gen;

/**
 * Apart from the two top-level constants, a name is reached through a type class, e.g.
 * DgsConstants.WGAMESERVICE.GetUUID, or one level deeper for arguments, e.g.
 * DgsConstants.WGAMESERVICE.GETUUID_INPUT_ARGUMENT.Target, which evaluates to "target". Every
 * field is a static final String set from a literal, so each is a constant expression. It may
 * appear in annotation attributes and switch case labels. javac copies its value into every class
 * that references it, so an edited value reaches those classes only when they are recompiled.
 */
public class DgsConstants {
    /**
     * Holds the same text as QUERY.TYPE_NAME further down, but the two are separate literals.
     * Renaming the root query type means editing both, or code using one will disagree with code
     * using the other.
     */
    public static final String QUERY_TYPE = "Query";
    /**
     * Same text as MUTATION.TYPE_NAME, again as an independent literal that must be kept in step
     * with it by hand.
     */
    public static final String MUTATION_TYPE = "Mutation";

    /**
     * Shows the layout the type classes follow. TYPE_NAME gives the schema name, and each other
     * constant names one field. The identifier is the field name with its first letter
     * upper-cased, so categoryId becomes CategoryId. The class identifier is TYPE_NAME upper-cased
     * with nothing inserted, so GCWallpapersFilter becomes GCWALLPAPERSFILTER.
     */
    public static class GCWALLPAPERSFILTER {
        /**
         * Schema names are matched as exact, case-sensitive strings, so this value must agree with
         * the declared type name character for character. The class identifier cannot stand in for
         * it, because upper-casing loses the original case.
         */
        public static final String TYPE_NAME = "GCWallpapersFilter";

        public static final String CategoryId = "categoryId";

        public static final String Type = "type";

        /**
         * The field name userId is also declared in GCWALLPAPERAUTHOR and GCVIEWER. The three
         * constants are independent, so changing one type's field leaves the others as they are.
         */
        public static final String UserId = "userId";
    }

    /**
     * Order of constants inside a class has no effect on lookups. Here the fields happen to be
     * alphabetical (category, contact, content, images, title), while classes such as
     * GCWALLPAPERDETAILS list theirs in no sorted order.
     */
    public static class GCFEEDBACKINPUT {
        public static final String TYPE_NAME = "GCFeedbackInput";

        public static final String Category = "category";

        public static final String Contact = "contact";

        public static final String Content = "content";

        public static final String Images = "images";

        public static final String Title = "title";
    }

    /**
     * The type is spelled GCIdCard with a capital C, while the mutation under MUTATION is
     * createGCIdcard with a lower-case c. Both are kept exactly as written here, and matching is
     * case-sensitive.
     */
    public static class GCIDCARD {
        public static final String TYPE_NAME = "GCIdCard";

        public static final String IdCard = "idCard";

        public static final String RealName = "realName";
    }

    /**
     * CUSTOMATTRIBUTEINPUT, CUSTOMATTRIBUTE near the end and WKV all name fields key and value.
     * They are three distinct types with separate constants, so take the constant from the class
     * whose TYPE_NAME matches the object being handled.
     */
    public static class CUSTOMATTRIBUTEINPUT {
        public static final String TYPE_NAME = "CustomAttributeInput";

        public static final String Key = "key";

        public static final String Value = "value";
    }

    /**
     * level and uuid are also argument names of wGameUpdateForLevel1 and wGameUpdateForLevel2
     * under MUTATION. Argument names and output field names live in separate constants, so a
     * rename on one side does not carry over to the other.
     */
    public static class WUPDATELEVELRESULT {
        public static final String TYPE_NAME = "WUpdateLevelResult";

        public static final String Success = "success";

        public static final String Level = "level";

        public static final String Uuid = "uuid";
    }

    /**
     * WTRANSFERRECORD and WTRANSFERRESULT share status, amount, message and createTime. Only the
     * record has payPlatform and only the result has showAmount, so WTRANSFERRECORD.ShowAmount
     * does not compile. That keeps each field lookup tied to the right type.
     */
    public static class WTRANSFERRECORD {
        public static final String TYPE_NAME = "WTransferRecord";

        public static final String PayPlatform = "payPlatform";

        public static final String Status = "status";

        public static final String Amount = "amount";

        public static final String Message = "message";

        public static final String CreateTime = "createTime";
    }

    public static class WTRANSFERRESULT {
        public static final String TYPE_NAME = "WTransferResult";

        public static final String Status = "status";

        public static final String Amount = "amount";

        public static final String Message = "message";

        public static final String CreateTime = "createTime";

        public static final String ShowAmount = "showAmount";
    }

    public static class WMESSAGE {
        public static final String TYPE_NAME = "WMessage";

        public static final String ShowType = "showType";

        public static final String Content = "content";
    }

    /**
     * WGAMECONFIG and WGAMESTRATEGY both declare updateTimestamp. WGAMERESULT names fields config
     * and strategy alongside reward and message. Each constant is scoped to its class even where
     * texts repeat.
     */
    public static class WGAMECONFIG {
        public static final String TYPE_NAME = "WGameConfig";

        public static final String Json = "json";

        public static final String UpdateTimestamp = "updateTimestamp";
    }

    public static class WGAMESTRATEGYITEM {
        public static final String TYPE_NAME = "WGameStrategyItem";

        /**
         * WGAMESTRATEGYITEM's code and data are the same two field names that GCUSERSTRATEGY
         * declares further down. They belong to different types and are separate constants.
         */
        public static final String Code = "code";

        public static final String Data = "data";
    }

    public static class WGAMESTRATEGY {
        public static final String TYPE_NAME = "WGameStrategy";

        public static final String Strategys = "strategys";

        public static final String UpdateTimestamp = "updateTimestamp";
    }

    public static class WGAMERESULT {
        public static final String TYPE_NAME = "WGameResult";

        public static final String Config = "config";

        public static final String Reward = "reward";

        public static final String Strategy = "strategy";

        public static final String Message = "message";
    }

    /**
     * target is used in three places, each with its own constant: as an output field here, as the
     * argument of getUUID on WGAMESERVICE, and as the argument of wRVWRP9Reward under MUTATION.
     * isRV and showAmount recur in WOPENRPREWARDITEM.
     */
    public static class WRP9REWARDITEM {
        public static final String TYPE_NAME = "WRP9RewardItem";

        public static final String Target = "target";

        public static final String IsRV = "isRV";

        public static final String ShowAmount = "showAmount";
    }

    public static class WRP9REWARD {
        public static final String TYPE_NAME = "WRP9Reward";

        public static final String Rewards = "rewards";

        public static final String Countdown = "countdown";
    }

    /**
     * Although most constants here read like Java getters, they are field names of the
     * WGameService type and are matched as strings. Renaming a Java method does not change them.
     * Argument names for fields that have them sit in the nested classes at the end of this class.
     */
    public static class WGAMESERVICE {
        public static final String TYPE_NAME = "WGameService";

        /**
         * getWTransferRecord's arguments are page and size. The other argument classes in this
         * file with paging-style arguments use first and offset instead, so a first/offset
         * constant cannot be reused for this field.
         */
        public static final String GetWTransferRecord = "getWTransferRecord";

        public static final String GetWGearTransfer = "getWGearTransfer";

        public static final String GetWOpenRPReward = "getWOpenRPReward";

        public static final String GetWRP9Reward = "getWRP9Reward";

        public static final String GetTransferRatio = "getTransferRatio";

        /**
         * getUUIDS and getUUID differ only by the trailing S. Each has its own argument class:
         * GETUUIDS_INPUT_ARGUMENT holds targets and GETUUID_INPUT_ARGUMENT holds target, so the
         * argument name changes along with the field.
         */
        public static final String GetUUIDS = "getUUIDS";

        public static final String GetWSignInInfo = "getWSignInInfo";

        public static final String GetWLargeAmountTransfer = "getWLargeAmountTransfer";

        /**
         * getAmount1/getAmount2 and getLevel1/getLevel2 are four separate fields. The digit is
         * part of each name, and no constant here links one to its partner.
         */
        public static final String GetAmount2 = "getAmount2";

        public static final String GetGoodContent = "getGoodContent";

        public static final String GetLevel1 = "getLevel1";

        public static final String GetLevel2 = "getLevel2";

        public static final String GetWAllTransfer = "getWAllTransfer";

        public static final String GetAmount1 = "getAmount1";

        public static final String GetWLevelReward = "getWLevelReward";

        public static final String IsRewardNewUser = "isRewardNewUser";

        public static final String GetWRP9RewardCountdown = "getWRP9RewardCountdown";

        public static final String GetUUID = "getUUID";

        public static final String IsRVGood = "isRVGood";

        public static final String GetWRatioTransfer = "getWRatioTransfer";

        /**
         * Argument names for getWTransferRecord. The class identifier is the field name
         * upper-cased plus _INPUT_ARGUMENT, and each constant inside names one argument of that
         * field. DgsConstants.WGAMESERVICE.GETWTRANSFERRECORD_INPUT_ARGUMENT.Page evaluates to
         * "page".
         */
        public static class GETWTRANSFERRECORD_INPUT_ARGUMENT {
            public static final String Page = "page";

            public static final String Size = "size";
        }

        /**
         * Plural argument name targets, matching the plural field getUUIDS; the singular form
         * belongs to GETUUID_INPUT_ARGUMENT below.
         */
        public static class GETUUIDS_INPUT_ARGUMENT {
            public static final String Targets = "targets";
        }

        public static class GETUUID_INPUT_ARGUMENT {
            public static final String Target = "target";
        }
    }

    /**
     * totalAmount also occurs on GCCOREUSERTRANSFERINFO and GCIDIOMREDENVELOPETRANSFER,
     * estimateAmount on GCIDIOMCOINTRANSFER, and rules on WRATIOTRANSFER and WGEARTRANSFER. Only
     * the enclosing class decides which type a constant belongs to.
     */
    public static class WALLTRANSFER {
        public static final String TYPE_NAME = "WAllTransfer";

        public static final String TotalAmount = "totalAmount";

        public static final String EstimateAmount = "estimateAmount";

        public static final String Rules = "rules";
    }

    public static class WREWARDITEM {
        public static final String TYPE_NAME = "WRewardItem";

        public static final String RewardType = "rewardType";

        public static final String RewardValue = "rewardValue";
    }

    public static class WREWARDRESULT {
        public static final String TYPE_NAME = "WRewardResult";

        public static final String Rewards = "rewards";
    }

    /**
     * WLEVELREWARDITEM and WLEVELREWARD both declare level. The item also carries rewards, the
     * same field name used by WREWARDRESULT, WRP9REWARD, WOPENRPREWARD and WSIGNINITEM.
     */
    public static class WLEVELREWARDITEM {
        public static final String TYPE_NAME = "WLevelRewardItem";

        public static final String Level = "level";

        public static final String ShowAmount = "showAmount";

        public static final String SuccessNum = "successNum";

        public static final String Rewards = "rewards";

        public static final String Rv = "rv";
    }

    public static class WLEVELREWARD {
        public static final String TYPE_NAME = "WLevelReward";

        public static final String Level = "level";

        public static final String Items = "items";
    }

    /**
     * WLARGEAMOUNTTRANSFERITEM shares level, successNum and rv with WLEVELREWARDITEM but has
     * amount and adCount in place of showAmount and rewards. WLARGEAMOUNTTRANSFER below names a
     * single field, items.
     */
    public static class WLARGEAMOUNTTRANSFERITEM {
        public static final String TYPE_NAME = "WLargeAmountTransferItem";

        public static final String Level = "level";

        public static final String SuccessNum = "successNum";

        public static final String Amount = "amount";

        public static final String Rv = "rv";

        public static final String AdCount = "adCount";
    }

    public static class WLARGEAMOUNTTRANSFER {
        public static final String TYPE_NAME = "WLargeAmountTransfer";

        public static final String Items = "items";
    }

    /**
     * oldRatio, newRatio and beforeTransfer are fields of this result type.
     * GCANSWERUPDATELEVELRESULT also names success and beforeTransfer, each as its own constant
     * with identical text.
     */
    public static class WUPDATETRANSFERRATIORESULT {
        public static final String TYPE_NAME = "WUpdateTransferRatioResult";

        public static final String Success = "success";

        public static final String OldRatio = "oldRatio";

        public static final String NewRatio = "newRatio";

        public static final String BeforeTransfer = "beforeTransfer";
    }

    /**
     * The item has a date field, while WSIGNININFO has toDayDate and toDaySignIn with the capital
     * D kept as written. Since matching is case-sensitive, a hand-typed todayDate would name a
     * different field.
     */
    public static class WSIGNINITEM {
        public static final String TYPE_NAME = "WSignInItem";

        public static final String Date = "date";

        public static final String ShowAmount = "showAmount";

        public static final String Rewards = "rewards";

        public static final String SignIn = "signIn";
    }

    public static class WSIGNININFO {
        public static final String TYPE_NAME = "WSignInInfo";

        public static final String ToDaySignIn = "toDaySignIn";

        public static final String ToDayDate = "toDayDate";

        public static final String Items = "items";
    }

    /**
     * openCount is a field of this item, a field of WOPENRPREWARD, and the argument of
     * wRVOpenRPReward under MUTATION (WRVOPENRPREWARD_INPUT_ARGUMENT.OpenCount). All three
     * constants hold the same text but are declared separately.
     */
    public static class WOPENRPREWARDITEM {
        public static final String TYPE_NAME = "WOpenRPRewardItem";

        public static final String OpenCount = "openCount";

        public static final String IsRV = "isRV";

        public static final String ShowAmount = "showAmount";
    }

    public static class WOPENRPREWARD {
        public static final String TYPE_NAME = "WOpenRPReward";

        public static final String Rewards = "rewards";

        public static final String OpenCount = "openCount";
    }

    /**
     * WRATIOTRANSFERITEM declares the same four field names as GCANSWERTRANSFERRATIO: startLevel,
     * ratio, level and endLevel. WRATIOTRANSFER repeats GCANSWERTRANSFER's level, ratio, amount
     * and ratios, with rules where that type has descs.
     */
    public static class WRATIOTRANSFERITEM {
        public static final String TYPE_NAME = "WRatioTransferItem";

        public static final String StartLevel = "startLevel";

        public static final String Ratio = "ratio";

        public static final String Level = "level";

        public static final String EndLevel = "endLevel";
    }

    public static class WRATIOTRANSFER {
        public static final String TYPE_NAME = "WRatioTransfer";

        public static final String Rules = "rules";

        public static final String Level = "level";

        public static final String Ratio = "ratio";

        public static final String Amount = "amount";

        public static final String Ratios = "ratios";
    }

    /**
     * useTimes and maxTimes are also the two fields of GCGAMESKINUSERADDCOININFO. WGEARTRANSFER
     * below groups items with amount, rules and enabledContinuous.
     */
    public static class WGEARTRANSFERITEM {
        public static final String TYPE_NAME = "WGearTransferItem";

        public static final String UseTimes = "useTimes";

        public static final String MaxTimes = "maxTimes";

        public static final String Amount = "amount";
    }

    public static class WGEARTRANSFER {
        public static final String TYPE_NAME = "WGearTransfer";

        public static final String EnabledContinuous = "enabledContinuous";

        public static final String Amount = "amount";

        public static final String Rules = "rules";

        public static final String Items = "items";
    }

    public static class WKV {
        public static final String TYPE_NAME = "WKV";

        public static final String Key = "key";

        public static final String Value = "value";
    }

    /**
     * Only field names live here: url, md5, the new version code and name, updateCategory and
     * descs. No update data is stored in this class.
     */
    public static class GCCLIENTUPDATE {
        public static final String TYPE_NAME = "GCClientUpdate";

        public static final String Url = "url";

        public static final String Md5 = "md5";

        public static final String NewVersionCode = "newVersionCode";

        public static final String NewVersionName = "newVersionName";

        public static final String UpdateCategory = "updateCategory";

        public static final String Descs = "descs";
    }

    public static class GCWALLPAPERAUTHOR {
        public static final String TYPE_NAME = "GCWallpaperAuthor";

        public static final String Avatar = "avatar";

        public static final String FansNumber = "fansNumber";

        public static final String FollowNumber = "followNumber";

        public static final String Nickname = "nickname";

        public static final String UserId = "userId";
    }

    /**
     * Several fields differ only by suffix, such as thumbRect, thumbRectLq and thumbRectHq, or
     * imageSquareScreen and imageRectangleScreen. Each suffix is part of a separate field name and
     * must be matched exactly.
     */
    public static class GCWALLPAPERDETAILS {
        public static final String TYPE_NAME = "GCWallpaperDetails";

        public static final String Thumb = "thumb";

        public static final String Id = "id";

        public static final String Type = "type";

        public static final String ImageSquareScreen = "imageSquareScreen";

        public static final String CreateTime = "createTime";

        public static final String ThumbRectLq = "thumbRectLq";

        public static final String ImageRectangleScreen = "imageRectangleScreen";

        public static final String Tags = "tags";

        public static final String Cover = "cover";

        public static final String Author = "author";

        public static final String ThumbRect = "thumbRect";

        public static final String ThumbRectHq = "thumbRectHq";
    }

    public static class GCWALLPAPERCATEGORY {
        public static final String TYPE_NAME = "GCWallpaperCategory";

        public static final String Id = "id";

        public static final String Name = "name";
    }

    /**
     * getGCWallpaperAuthor and getGCWallpaperDetails each have an argument class with a single id
     * argument. getGCWallpaperCategory takes type, and getGCWallpapers takes first, offset and
     * filter.
     */
    public static class GCWALLPAPERSERVICE {
        public static final String TYPE_NAME = "GCWallpaperService";

        public static final String GetGCWallpapers = "getGCWallpapers";

        public static final String GetGCWallpaperAuthor = "getGCWallpaperAuthor";

        public static final String GetGCWallpaperDetails = "getGCWallpaperDetails";

        public static final String GetGCWallpaperCategory = "getGCWallpaperCategory";

        /**
         * first and offset carry the same text as in the other first/offset argument classes. Each
         * class owns its own copies, so renaming one field's argument does not affect another
         * field's.
         */
        public static class GETGCWALLPAPERS_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Offset = "offset";

            public static final String Filter = "filter";
        }

        public static class GETGCWALLPAPERAUTHOR_INPUT_ARGUMENT {
            public static final String Id = "id";
        }

        public static class GETGCWALLPAPERDETAILS_INPUT_ARGUMENT {
            public static final String Id = "id";
        }

        public static class GETGCWALLPAPERCATEGORY_INPUT_ARGUMENT {
            public static final String Type = "type";
        }
    }

    public static class GCGKTEXTURE {
        public static final String TYPE_NAME = "GCGKTexture";

        public static final String Category = "category";

        public static final String Image = "image";

        public static final String Id = "id";

        public static final String Vip = "vip";

        public static final String Name = "name";
    }

    public static class GCGKCATEGORY {
        public static final String TYPE_NAME = "GCGKCategory";

        public static final String Image = "image";

        public static final String Enabled = "enabled";

        public static final String Vip = "vip";

        public static final String Name = "name";
    }

    /**
     * Both GCGKService fields have an argument named categoryType; getGCGKTexture adds first,
     * offset and category. The GCGKCATEGORY and GCGKTEXTURE types above share image, vip and name.
     */
    public static class GCGKSERVICE {
        public static final String TYPE_NAME = "GCGKService";

        public static final String GetGCGKCategory = "getGCGKCategory";

        public static final String GetGCGKTexture = "getGCGKTexture";

        public static class GETGCGKTEXTURE_INPUT_ARGUMENT {
            public static final String CategoryType = "categoryType";

            public static final String First = "first";

            public static final String Offset = "offset";

            public static final String Category = "category";
        }

        public static class GETGCGKCATEGORY_INPUT_ARGUMENT {
            public static final String CategoryType = "categoryType";
        }
    }

    public static class GCIDIOMUSERINFO {
        public static final String TYPE_NAME = "GCIdiomUserInfo";

        public static final String Level = "level";

        public static final String Coin = "coin";

        public static final String Ingots = "ingots";
    }

    /**
     * The status field is named flowStatus here, whereas WTRANSFERRECORD uses status. Code
     * handling both record types cannot read that field with one constant.
     */
    public static class GCTRANSFERRECORD {
        public static final String TYPE_NAME = "GCTransferRecord";

        public static final String Amount = "amount";

        public static final String PayPlatform = "payPlatform";

        public static final String CreateTime = "createTime";

        public static final String FlowStatus = "flowStatus";

        public static final String ShowAmount = "showAmount";

        public static final String Message = "message";
    }

    public static class GCIDIOMQUESTIONREDENVELOPEREWARDCONFIG {
        public static final String TYPE_NAME = "GCIdiomQuestionRedEnvelopeRewardConfig";

        public static final String RewardType = "rewardType";

        public static final String Level = "level";
    }

    /**
     * Progress fields come in current/total pairs for cumulative login days, level, ad count and
     * amount, alongside enabled, rule and endTimestamp. Each half of a pair is a distinct field
     * name.
     */
    public static class GCIDIOMREDENVELOPETRANSFER {
        public static final String TYPE_NAME = "GCIdiomRedEnvelopeTransfer";

        public static final String Rule = "rule";

        public static final String CurrentCumulativeLoginDays = "currentCumulativeLoginDays";

        public static final String TotalCumulativeLoginDays = "totalCumulativeLoginDays";

        public static final String CurrentLevel = "currentLevel";

        public static final String TotalLevel = "totalLevel";

        public static final String Enabled = "enabled";

        public static final String TotalAdCount = "totalAdCount";

        public static final String CurrentAdCount = "currentAdCount";

        public static final String TotalAmount = "totalAmount";

        public static final String CurrentAmount = "currentAmount";

        public static final String EndTimestamp = "endTimestamp";
    }

    /**
     * The field is cumulativeLoginDays, plural, while GCCORERPTRANSFERITEM uses
     * cumulativeLoginDay. The texts differ by one letter, so a constant copied across the two
     * types would name a different field.
     */
    public static class GCIDIOMINGOTSTRANSFERITEM {
        public static final String TYPE_NAME = "GCIdiomIngotsTransferItem";

        public static final String Id = "id";

        public static final String CumulativeLoginDays = "cumulativeLoginDays";

        public static final String FlowStatus = "flowStatus";

        public static final String Amount = "amount";

        public static final String Message = "message";

        public static final String Level = "level";

        public static final String ShowAmount = "showAmount";

        public static final String AdCount = "adCount";
    }

    /**
     * Shares rule, currentLevel, currentCumulativeLoginDays, enabled and currentAdCount with
     * GCIDIOMREDENVELOPETRANSFER. It has amount and datas and none of that type's total-prefixed
     * fields.
     */
    public static class GCIDIOMINGOTSTRANSFER {
        public static final String TYPE_NAME = "GCIdiomIngotsTransfer";

        public static final String Rule = "rule";

        public static final String CurrentLevel = "currentLevel";

        public static final String CurrentCumulativeLoginDays = "currentCumulativeLoginDays";

        public static final String Enabled = "enabled";

        public static final String CurrentAdCount = "currentAdCount";

        public static final String Amount = "amount";

        public static final String Datas = "datas";
    }

    /**
     * rewardPoolTotalAmount and rewardPoolConsumeAmount differ only in their middle word.
     * enabledAliPay and enabledWeChat here are distinct from the enabledAliPayTransfer and
     * enabledWeChatTransfer fields of GCIDIOMAPPCONFIG.
     */
    public static class GCIDIOMCOINTRANSFER {
        public static final String TYPE_NAME = "GCIdiomCoinTransfer";

        public static final String ShowRewardPool = "showRewardPool";

        public static final String Rule = "rule";

        public static final String EnabledAliPay = "enabledAliPay";

        public static final String TotalCoin = "totalCoin";

        public static final String Enabled = "enabled";

        public static final String RewardPoolTotalAmount = "rewardPoolTotalAmount";

        public static final String EnabledWeChat = "enabledWeChat";

        public static final String RewardPoolConsumeAmount = "rewardPoolConsumeAmount";

        public static final String EstimateAmount = "estimateAmount";
    }

    public static class GCIDIOMTRANSFERRESULT {
        public static final String TYPE_NAME = "GCIdiomTransferResult";

        public static final String ShowAmount = "showAmount";

        public static final String CreateTime = "createTime";

        public static final String FlowStatus = "flowStatus";

        public static final String Amount = "amount";

        public static final String Message = "message";
    }

    /**
     * posx and posy are two separate fields. uuid is also the sole argument of updateGCIdiomLevel
     * under MUTATION, but that argument has its own constant there.
     */
    public static class GCIDIOMQUESTION {
        public static final String TYPE_NAME = "GCIdiomQuestion";

        public static final String Posy = "posy";

        public static final String Barrier = "barrier";

        public static final String WordReward = "wordReward";

        public static final String Idiom = "idiom";

        public static final String Id = "id";

        public static final String Word = "word";

        public static final String Posx = "posx";

        public static final String Answer = "answer";

        public static final String Uuid = "uuid";

        public static final String Level = "level";
    }

    public static class GCUPDATEIDIOMLEVELRESULT {
        public static final String TYPE_NAME = "GCUpdateIdiomLevelResult";

        public static final String Success = "success";

        public static final String Reward = "reward";
    }

    /**
     * Besides its get- and is-prefixed fields, this type has a plain name field, as GCUSERSERVICE
     * and GCANSWERSERVICE do. Within this class, getGCTransferRecord is the only field with an
     * argument class: first, offset and type.
     */
    public static class GCIDIOMSERVICE {
        public static final String TYPE_NAME = "GCIdiomService";

        public static final String GetNextGCIdiomQuestion = "getNextGCIdiomQuestion";

        public static final String GetGCIdiomRedEnvelopeTransfer = "getGCIdiomRedEnvelopeTransfer";

        public static final String GetGCIdiomRewardConfigInfo = "getGCIdiomRewardConfigInfo";

        public static final String GetGCIdiomQuestionRedEnvelopeRewardConfig = "getGCIdiomQuestionRedEnvelopeRewardConfig";

        public static final String GetGCIdiomCoinTransfer = "getGCIdiomCoinTransfer";

        public static final String GetGCTransferRecord = "getGCTransferRecord";

        public static final String GetGCUserLevel = "getGCUserLevel";

        public static final String Name = "name";

        public static final String GetGCIdiomIngotsTransfer = "getGCIdiomIngotsTransfer";

        public static final String GetGCUserCoin = "getGCUserCoin";

        public static final String GetGCIdiomAppConfig = "getGCIdiomAppConfig";

        public static final String GetGCUserIngots = "getGCUserIngots";

        public static final String IsReceiveNewUserReward = "isReceiveNewUserReward";

        public static final String GetGCUserRedEnvelope = "getGCUserRedEnvelope";

        public static final String GetGCIdiomUserInfo = "getGCIdiomUserInfo";

        public static final String IsSign = "isSign";

        public static final String GetGCIdiomNewUserReward = "getGCIdiomNewUserReward";

        public static class GETGCTRANSFERRECORD_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Offset = "offset";

            public static final String Type = "type";
        }
    }

    /**
     * Several names differ by a trailing letter or word, e.g.
     * target1InterstitialFullExecIntervalTime versus target1InterstitialFullExecIntervalTimes (and
     * the same pair for target2), or enabledIngots versus enabledIngotsReward. Each is a separate
     * field, so take the constant by identifier rather than retyping the text.
     */
    public static class GCIDIOMAPPCONFIG {
        public static final String TYPE_NAME = "GCIdiomAppConfig";

        public static final String Email = "email";

        public static final String EnabledCoin = "enabledCoin";

        public static final String EnabledRedEnvelope = "enabledRedEnvelope";

        public static final String EnabledAnimalReward = "enabledAnimalReward";

        public static final String BubbleReward1Interval = "bubbleReward1Interval";

        public static final String EnabledBubbleReward2 = "enabledBubbleReward2";

        public static final String QqGroup = "qqGroup";

        public static final String Target2InterstitialFullExecIntervalTime = "target2InterstitialFullExecIntervalTime";

        public static final String Qq = "qq";

        public static final String Target1InterstitialFullExecIntervalTimes = "target1InterstitialFullExecIntervalTimes";

        public static final String BubbleReward2Interval = "bubbleReward2Interval";

        public static final String EnabledCustomerService = "enabledCustomerService";

        public static final String CustomerServiceEmail = "customerServiceEmail";

        public static final String EnabledCommercialize = "enabledCommercialize";

        public static final String WelfareQQGroupInfo = "welfareQQGroupInfo";

        public static final String WelfareQQGroup = "welfareQQGroup";

        public static final String Target1InterstitialFullExecIntervalTime = "target1InterstitialFullExecIntervalTime";

        public static final String EnabledCS = "enabledCS";

        public static final String EnabledWelfareBox = "enabledWelfareBox";

        public static final String EnabledFeedback = "enabledFeedback";

        public static final String EnabledThawRedEnvelope = "enabledThawRedEnvelope";

        public static final String EnabledFR = "enabledFR";

        public static final String EnabledHouseReward = "enabledHouseReward";

        public static final String EnabledBubbleReward1 = "enabledBubbleReward1";

        public static final String EnabledIngotsReward = "enabledIngotsReward";

        public static final String EnabledTreeReward = "enabledTreeReward";

        public static final String EnabledShare = "enabledShare";

        public static final String EnabledLevelReward = "enabledLevelReward";

        public static final String Target2InterstitialFullExecIntervalTimes = "target2InterstitialFullExecIntervalTimes";

        public static final String EnabledAliPayTransfer = "enabledAliPayTransfer";

        public static final String EnabledHeaderNotification = "enabledHeaderNotification";

        public static final String EnabledNewUserWelfare88 = "enabledNewUserWelfare88";

        public static final String EnabledWeChatTransfer = "enabledWeChatTransfer";

        public static final String EnabledIngots = "enabledIngots";

        public static final String EnabledBarrage = "enabledBarrage";

        public static final String EnabledWelfareQQGroup = "enabledWelfareQQGroup";
    }

    /**
     * TYPE_NAME is spelled GCGameSKin with a capital K, while GCGAMESKINOFSKINV1 uses GCGameSkin.
     * Upper-casing gives both class identifiers the same stem, so only TYPE_NAME shows the exact
     * spelling.
     */
    public static class GCGAMESKINOFSKIN {
        public static final String TYPE_NAME = "GCGameSKinOfSkin";

        public static final String Image = "image";

        public static final String Id = "id";

        public static final String BuyPrice = "buyPrice";

        public static final String ExchangePrice = "exchangePrice";

        public static final String CoinAmount = "coinAmount";

        public static final String Name = "name";
    }

    /**
     * The type name uses SKin, while GCGAMESKINOFGAMEV1 further down uses Skin and adds a cardSvga
     * field. The two are separate types whose class identifiers differ only by the V1 suffix.
     */
    public static class GCGAMESKINOFGAME {
        public static final String TYPE_NAME = "GCGameSKinOfGame";

        public static final String Image = "image";

        public static final String Name = "name";
    }

    /**
     * TYPE_NAME here uses Skin, while some of its fields use SKin, such as getGCGameSKinOfGame
     * beside getGCGameSkinOfGameV1. getCoin/getCoinV1, getGCGameSKinOfSkin/getGCGameSkinOfSkinV1
     * and searchGCGameSKinOfSkin/searchGCGameSkinOfSkinV1 are distinct fields. Each has its own
     * constant and, where arguments are listed, its own argument class.
     */
    public static class GCGAMESKINSERVICE {
        public static final String TYPE_NAME = "GCGameSkinService";

        public static final String GetActivity = "getActivity";

        public static final String GetGCGameSkinDrawCardOfSkin = "getGCGameSkinDrawCardOfSkin";

        public static final String GetGCGameSkinDrawCardOfGame = "getGCGameSkinDrawCardOfGame";

        public static final String GetGCGameSkinRedemptionCodeInfo = "getGCGameSkinRedemptionCodeInfo";

        public static final String GetGCGameSKinOfGame = "getGCGameSKinOfGame";

        public static final String GetCoin = "getCoin";

        public static final String GetGCGameSKinUserAddCoinInfo = "getGCGameSKinUserAddCoinInfo";

        public static final String GetGCGameSKinAppConfig = "getGCGameSKinAppConfig";

        public static final String GetGCGameSKinPostingOrders = "getGCGameSKinPostingOrders";

        public static final String GetPrestige = "getPrestige";

        public static final String SearchGCGameSkinOfSkinV1 = "searchGCGameSkinOfSkinV1";

        public static final String GetGCGameSkinNewUserReward = "getGCGameSkinNewUserReward";

        public static final String GetMarquee = "getMarquee";

        public static final String GetGCGameSkinMarketPraiseContent = "getGCGameSkinMarketPraiseContent";

        public static final String GetBanner = "getBanner";

        public static final String GetCoinV1 = "getCoinV1";

        public static final String GetGCGameSkinOfGameV1 = "getGCGameSkinOfGameV1";

        public static final String GetGCGameSKinOfSkin = "getGCGameSKinOfSkin";

        public static final String GetGCGameSkinOfSkinV1 = "getGCGameSkinOfSkinV1";

        public static final String SearchGCGameSKinOfSkin = "searchGCGameSKinOfSkin";

        public static final String GetGCGameSkinRedemptionCodeOfGame = "getGCGameSkinRedemptionCodeOfGame";

        public static final String GetGCGameSkinMarketPraiseReward = "getGCGameSkinMarketPraiseReward";

        public static final String GetGCGameSkinExchangeRecord = "getGCGameSkinExchangeRecord";

        /**
         * SEARCHGCGAMESKINOFSKINV1_INPUT_ARGUMENT and SEARCHGCGAMESKINOFSKIN_INPUT_ARGUMENT both
         * list first, name and offset. Because upper-casing erases the SKin/Skin difference, the
         * V1 suffix is what keeps these class identifiers apart.
         */
        public static class SEARCHGCGAMESKINOFSKINV1_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Name = "name";

            public static final String Offset = "offset";
        }

        /**
         * game is the only argument of getGCGameSkinDrawCardOfSkin and of
         * getGCGameSkinRedemptionCodeInfo. It is paired with first and offset in both skin-listing
         * argument classes, each copy declared separately.
         */
        public static class GETGCGAMESKINDRAWCARDOFSKIN_INPUT_ARGUMENT {
            public static final String Game = "game";
        }

        /**
         * Argument class for getGCGameSkinOfSkinV1 (first, game, offset).
         * GETGCGAMESKINOFSKIN_INPUT_ARGUMENT below serves getGCGameSKinOfSkin, with the same three
         * names.
         */
        public static class GETGCGAMESKINOFSKINV1_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Game = "game";

            public static final String Offset = "offset";
        }

        public static class GETGCGAMESKINPOSTINGORDERS_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Offset = "offset";
        }

        public static class GETGCGAMESKINREDEMPTIONCODEINFO_INPUT_ARGUMENT {
            public static final String Game = "game";
        }

        /**
         * getPrestige has the single argument date.
         */
        public static class GETPRESTIGE_INPUT_ARGUMENT {
            public static final String Date = "date";
        }

        public static class SEARCHGCGAMESKINOFSKIN_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Name = "name";

            public static final String Offset = "offset";
        }

        public static class GETGCGAMESKINOFSKIN_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Game = "game";

            public static final String Offset = "offset";
        }
    }

    public static class GCGAMESKINOFGAMEV1 {
        public static final String TYPE_NAME = "GCGameSkinOfGameV1";

        public static final String CardSvga = "cardSvga";

        public static final String Image = "image";

        public static final String Name = "name";
    }

    /**
     * TYPE_NAME is GCGameSKinAppConfig with a capital K, as in the field getGCGameSKinAppConfig.
     * enabledCs here ends in lower-case s, while GCIDIOMAPPCONFIG's field is enabledCS, so the two
     * are not interchangeable texts.
     */
    public static class GCGAMESKINAPPCONFIG {
        public static final String TYPE_NAME = "GCGameSKinAppConfig";

        public static final String Qq = "qq";

        public static final String ToDayMaxOpenFreeBoxTimes = "toDayMaxOpenFreeBoxTimes";

        public static final String EnabledRPChatLevel = "enabledRPChatLevel";

        public static final String EnabledCs = "enabledCs";

        public static final String EnabledMarketPraise = "enabledMarketPraise";

        public static final String EnabledSign = "enabledSign";

        public static final String EnabledServerBanner = "enabledServerBanner";

        public static final String Email = "email";

        public static final String EnabledRPChat = "enabledRPChat";

        public static final String EnabledCommonProblem = "enabledCommonProblem";

        public static final String EnabledQQAuth = "enabledQQAuth";

        public static final String EnabledQQGroupWelfare = "enabledQQGroupWelfare";

        public static final String ToDayMaxAddCoinTimes = "toDayMaxAddCoinTimes";

        public static final String EnabledInformation = "enabledInformation";

        public static final String EnabledPostingOrders = "enabledPostingOrders";

        public static final String QqGroup = "qqGroup";

        public static final String EnabledBanner = "enabledBanner";

        public static final String EnabledWeChatAuth = "enabledWeChatAuth";

        public static final String EnabledBindQQ = "enabledBindQQ";

        public static final String EnabledBindWeChat = "enabledBindWeChat";
    }

    /**
     * descs also names a field of GCCLIENTUPDATE and GCANSWERTRANSFER. datas names a field of
     * GCIDIOMINGOTSTRANSFER and GCGAMESKINRANKING. Each class still keeps its own constant.
     */
    public static class GCGAMESKINREDEMPTIONCODEINFO {
        public static final String TYPE_NAME = "GCGameSkinRedemptionCodeInfo";

        public static final String Descs = "descs";

        public static final String Datas = "datas";
    }

    public static class GCGAMESKINEXCHANGERECORD {
        public static final String TYPE_NAME = "GCGameSkinExchangeRecord";

        public static final String CreateTime = "createTime";

        public static final String Id = "id";

        public static final String Name = "name";
    }

    public static class GCGAMESKINREDEMPTIONCODE {
        public static final String TYPE_NAME = "GCGameSkinRedemptionCode";

        public static final String Type = "type";

        public static final String Code = "code";

        public static final String Name = "name";
    }

    public static class GCGAMESKINOFSKINV1 {
        public static final String TYPE_NAME = "GCGameSkinOfSkinV1";

        public static final String Image = "image";

        public static final String Id = "id";

        public static final String BuyPrice = "buyPrice";

        public static final String CoinAmount = "coinAmount";

        public static final String Name = "name";
    }

    /**
     * An object of this type exposes both id and cardId, plus game, which is also an argument name
     * of getGCGameSkinDrawCardOfSkin. Pick Id or CardId deliberately, since the texts differ.
     */
    public static class GCGAMESKINDRAWCARDOFSKIN {
        public static final String TYPE_NAME = "GCGameSkinDrawCardOfSkin";

        public static final String Image = "image";

        public static final String CardId = "cardId";

        public static final String CardQuality = "cardQuality";

        public static final String Game = "game";

        public static final String Id = "id";

        public static final String Name = "name";
    }

    public static class GCGAMESKINRANKINGITEM {
        public static final String TYPE_NAME = "GCGameSkinRankingItem";

        public static final String Position = "position";

        public static final String Count = "count";

        public static final String OnLine = "onLine";

        public static final String Avatar = "avatar";

        public static final String Id = "id";

        public static final String Name = "name";
    }

    /**
     * useExecTimes and totalExecTimes pair up, and myData sits beside datas. GCGAMESKINRANKINGITEM
     * above names position, count, onLine, avatar, id and name.
     */
    public static class GCGAMESKINRANKING {
        public static final String TYPE_NAME = "GCGameSkinRanking";

        public static final String UseExecTimes = "useExecTimes";

        public static final String Id = "id";

        public static final String CountDownTime = "countDownTime";

        public static final String Image = "image";

        public static final String MyData = "myData";

        public static final String Datas = "datas";

        public static final String TotalExecTimes = "totalExecTimes";
    }

    /**
     * This type uses dateTime where many others use createTime. The field nickanem is spelled
     * exactly as the constant's value, and matching depends on that exact text.
     */
    public static class GCGAMESKINPOSTINGORDERS {
        public static final String TYPE_NAME = "GCGameSKinPostingOrders";

        public static final String Avatar = "avatar";

        public static final String DateTime = "dateTime";

        public static final String Content = "content";

        public static final String Nickanem = "nickanem";

        public static final String Images = "images";

        public static final String Title = "title";
    }

    public static class GCGAMESKINUSERADDCOININFO {
        public static final String TYPE_NAME = "GCGameSkinUserAddCoinInfo";

        public static final String UseTimes = "useTimes";

        public static final String MaxTimes = "maxTimes";
    }

    /**
     * dayTimes/dayMaxTimes and adUnitId/defaultAdUnitId come in pairs. GCREWARDCONFIGINFO has the
     * parallel dayRewardTimes/dayMaxRewardTimes, the same adUnitId/defaultAdUnitId pair, and
     * adPlatform and adType.
     */
    public static class GCACTIONCONFIGINFO {
        public static final String TYPE_NAME = "GCActionConfigInfo";

        public static final String Type = "type";

        public static final String DayTimes = "dayTimes";

        public static final String AdPlatform = "adPlatform";

        public static final String ExecIntervalSecond = "execIntervalSecond";

        public static final String AdType = "adType";

        public static final String AdUnitId = "adUnitId";

        public static final String Name = "name";

        public static final String DayMaxTimes = "dayMaxTimes";

        public static final String DefaultAdUnitId = "defaultAdUnitId";
    }

    /**
     * rewardType and rewardValue are also the two fields of GCREWARDRESULT and WREWARDITEM. Here
     * they sit beside minRewardValue and maxRewardValue.
     */
    public static class GCREWARDCONTENT {
        public static final String TYPE_NAME = "GCRewardContent";

        public static final String RewardType = "rewardType";

        public static final String MaxRewardValue = "maxRewardValue";

        public static final String RewardValue = "rewardValue";

        public static final String MinRewardValue = "minRewardValue";
    }

    /**
     * unLockLevel has a capital L in Lock, and latestRewardTimestamp and rewardIntervalSecond are
     * singular forms. Any hand-typed variant would name a different field.
     */
    public static class GCREWARDCONFIGINFO {
        public static final String TYPE_NAME = "GCRewardConfigInfo";

        public static final String DayMaxRewardTimes = "dayMaxRewardTimes";

        public static final String AdPlatform = "adPlatform";

        public static final String DayRewardTimes = "dayRewardTimes";

        public static final String LatestRewardTimestamp = "latestRewardTimestamp";

        public static final String AdType = "adType";

        public static final String RewardIntervalSecond = "rewardIntervalSecond";

        public static final String AdUnitId = "adUnitId";

        public static final String Enabled = "enabled";

        public static final String Reward = "reward";

        public static final String Target = "target";

        public static final String UnLockLevel = "unLockLevel";

        public static final String EnabledFlowAdUnit = "enabledFlowAdUnit";

        public static final String DefaultAdUnitId = "defaultAdUnitId";
    }

    public static class GCMARKETPRAISEREWARD {
        public static final String TYPE_NAME = "GCMarketPraiseReward";

        public static final String Content = "content";

        public static final String Enabled = "enabled";

        public static final String IsReward = "isReward";

        public static final String Reward = "reward";
    }

    public static class GCQQGROUPINFO {
        public static final String TYPE_NAME = "GCQQGroupInfo";

        public static final String Key = "key";

        public static final String QqGroup = "qqGroup";
    }

    public static class GCAPPCOMMONPROBLEM {
        public static final String TYPE_NAME = "GCAPPCommonProblem";

        public static final String Content = "content";

        public static final String Title = "title";
    }

    public static class GCREWARDRESULT {
        public static final String TYPE_NAME = "GCRewardResult";

        public static final String RewardType = "rewardType";

        public static final String RewardValue = "rewardValue";
    }

    /**
     * Each of the five counters here has a counterpart in GCUSERADSTRATEGY prefixed with max and
     * capitalised, e.g. rewardedVideoTimes and maxRewardedVideoTimes. Both types also declare
     * adPlatform.
     */
    public static class GCUSERADINFO {
        public static final String TYPE_NAME = "GCUserAdInfo";

        public static final String AdPlatform = "adPlatform";

        public static final String FullScreenVideoTimes = "fullScreenVideoTimes";

        public static final String RewardedVideoTimes = "rewardedVideoTimes";

        public static final String InterstitialFullTimes = "interstitialFullTimes";

        public static final String InterstitialTimes = "interstitialTimes";

        public static final String NativeTimes = "nativeTimes";
    }

    public static class GCUSERSTRATEGY {
        public static final String TYPE_NAME = "GCUserStrategy";

        public static final String Data = "data";

        public static final String Code = "code";
    }

    /**
     * TYPE_NAME repeats MUTATION_TYPE. Fields here start with create, update, receive or a
     * lower-case w, and their argument names are in the nested classes from
     * WRVWRP9REWARD_INPUT_ARGUMENT on.
     */
    public static class MUTATION {
        public static final String TYPE_NAME = "Mutation";

        public static final String CreateGCCoreUserRPTransfer = "createGCCoreUserRPTransfer";

        public static final String CreateGCIdiomNewUserReward = "createGCIdiomNewUserReward";

        public static final String CreateGCAnswerTransfer = "createGCAnswerTransfer";

        public static final String CreateGCCoreIdiomCoinTransfer = "createGCCoreIdiomCoinTransfer";

        public static final String CreateGCFeedback = "createGCFeedback";

        public static final String CreateGCGameSkinMarketPraiseReward = "createGCGameSkinMarketPraiseReward";

        public static final String CreateGCIdcard = "createGCIdcard";

        public static final String CreateGCGameSkinMarketPraiseRecord = "createGCGameSkinMarketPraiseRecord";

        public static final String ReceiveGCAnswerNewUserReward = "receiveGCAnswerNewUserReward";

        /**
         * Worked case of the identifier rule: the value wGameRVGood has only its first letter
         * raised, giving WGameRVGood. A field constant's identifier therefore never tells whether
         * the value itself starts lower- or upper-case.
         */
        public static final String WGameRVGood = "wGameRVGood";

        public static final String CreateGCIdiomIngotsTransfer = "createGCIdiomIngotsTransfer";

        public static final String WGameRVLevelReward = "wGameRVLevelReward";

        public static final String CreateGCAnswerAppStoreGoodReviewReward = "createGCAnswerAppStoreGoodReviewReward";

        public static final String WGameUpdateTransferRatio = "wGameUpdateTransferRatio";

        public static final String WGameUpdateForLevel2 = "wGameUpdateForLevel2";

        public static final String CreateGCGameSkinNewUserReward = "createGCGameSkinNewUserReward";

        public static final String WGameTransfer = "wGameTransfer";

        public static final String WGameRVNewUserReward = "wGameRVNewUserReward";

        public static final String CreateGCCoreUserSign = "createGCCoreUserSign";

        public static final String UpdateGCAnswerLevel = "updateGCAnswerLevel";

        public static final String UpdateGCIdiomLevel = "updateGCIdiomLevel";

        public static final String WGameUpdateForLevel1 = "wGameUpdateForLevel1";

        public static final String CreateGCIdiomLogOut = "createGCIdiomLogOut";

        public static final String CreateGCIdiomCoinTransfer = "createGCIdiomCoinTransfer";

        public static final String CreateGCCoreIdiomIngotsTransfer = "createGCCoreIdiomIngotsTransfer";

        public static final String WRVOpenRPReward = "wRVOpenRPReward";

        public static final String WRVWRP9Reward = "wRVWRP9Reward";

        public static final String WGameLogOut = "wGameLogOut";

        public static final String CreateGCCoreUserCoinTransfer = "createGCCoreUserCoinTransfer";

        public static final String CreateGCIdiomRedEnvelopeTransfer = "createGCIdiomRedEnvelopeTransfer";

        public static final String CreateGCGameSkinLogout = "createGCGameSkinLogout";

        public static final String ReceiveGCAnswerFRReward = "receiveGCAnswerFRReward";

        /**
         * The single argument of wRVWRP9Reward is target, matching the WRP9REWARDITEM field name
         * but held in its own constant.
         */
        public static class WRVWRP9REWARD_INPUT_ARGUMENT {
            public static final String Target = "target";
        }

        public static class WRVOPENRPREWARD_INPUT_ARGUMENT {
            public static final String OpenCount = "openCount";
        }

        public static class WGAMERVLEVELREWARD_INPUT_ARGUMENT {
            public static final String Level = "level";
        }

        public static class WGAMEUPDATEFORLEVEL2_INPUT_ARGUMENT {
            public static final String Level = "level";

            public static final String Uuid = "uuid";
        }

        public static class WGAMEUPDATEFORLEVEL1_INPUT_ARGUMENT {
            public static final String Level = "level";

            public static final String Uuid = "uuid";
        }

        /**
         * This class and the eight create...Transfer argument classes below each name exactly two
         * arguments, data and key. The constants are repeated for each field, so one field's
         * arguments can be renamed without touching the others.
         */
        public static class WGAMETRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        public static class CREATEGCIDIOMREDENVELOPETRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        public static class CREATEGCIDIOMINGOTSTRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        public static class CREATEGCIDIOMCOINTRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        /**
         * updateGCIdiomLevel takes uuid, while updateGCAnswerLevel takes level. The two
         * level-update mutations use different argument names and cannot share a constant.
         */
        public static class UPDATEGCIDIOMLEVEL_INPUT_ARGUMENT {
            public static final String Uuid = "uuid";
        }

        public static class CREATEGCANSWERAPPSTOREGOODREVIEWREWARD_INPUT_ARGUMENT {
            public static final String Uuid = "uuid";
        }

        public static class CREATEGCANSWERTRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        public static class UPDATEGCANSWERLEVEL_INPUT_ARGUMENT {
            public static final String Level = "level";
        }

        public static class CREATEGCCOREIDIOMINGOTSTRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        public static class CREATEGCCOREIDIOMCOINTRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        /**
         * createGCCoreUserSign takes one argument, day.
         */
        public static class CREATEGCCOREUSERSIGN_INPUT_ARGUMENT {
            public static final String Day = "day";
        }

        public static class CREATEGCCOREUSERRPTRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        public static class CREATEGCCOREUSERCOINTRANSFER_INPUT_ARGUMENT {
            public static final String Data = "data";

            public static final String Key = "key";
        }

        /**
         * createGCFeedback and createGCIdcard each take a single argument called input. The two
         * Input constants are separate.
         */
        public static class CREATEGCFEEDBACK_INPUT_ARGUMENT {
            public static final String Input = "input";
        }

        public static class CREATEGCIDCARD_INPUT_ARGUMENT {
            public static final String Input = "input";
        }
    }

    /**
     * isReview has the only argument class here, naming androidId and oaid. name is a plain field,
     * as on the other service types that declare it.
     */
    public static class GCUSERSERVICE {
        public static final String TYPE_NAME = "GCUserService";

        public static final String GetGCUserAttributionPlatform = "getGCUserAttributionPlatform";

        public static final String IsReview = "isReview";

        public static final String GetGCViewer = "getGCViewer";

        public static final String IsAppStoreGoodReviewReward = "isAppStoreGoodReviewReward";

        public static final String Name = "name";

        public static class ISREVIEW_INPUT_ARGUMENT {
            public static final String AndroidId = "androidId";

            public static final String Oaid = "oaid";
        }
    }

    /**
     * GCQQINFO, GCWECHATINFO and GCALIPAYINFO each declare nickname, openid and avatar with
     * identical texts. GCVIEWER names the fields getGCQQInfo, getGCWeChatInfo and getGCAliPayInfo.
     */
    public static class GCQQINFO {
        public static final String TYPE_NAME = "GCQQInfo";

        public static final String Nickname = "nickname";

        public static final String Openid = "openid";

        public static final String Avatar = "avatar";
    }

    public static class GCWECHATINFO {
        public static final String TYPE_NAME = "GCWeChatInfo";

        public static final String Nickname = "nickname";

        public static final String Openid = "openid";

        public static final String Avatar = "avatar";
    }

    /**
     * Although several constants start with get, they are GCViewer field names matched as strings,
     * not Java methods. Pairs such as getGCUserAdInfo/getGCUserAdInfoV1 and
     * getGCUserAdStrategy/getGCUserAdStrategyV1 are distinct fields. appStoreReview also names a
     * field of GCCOMMONCLIENTCONFIG.
     */
    public static class GCVIEWER {
        public static final String TYPE_NAME = "GCViewer";

        public static final String ReviewAd = "reviewAd";

        public static final String Nickname = "nickname";

        public static final String DisabledAd = "disabledAd";

        public static final String Avatar = "avatar";

        public static final String AppStoreReview = "appStoreReview";

        public static final String GetGCUserAdStrategyV1 = "getGCUserAdStrategyV1";

        public static final String GetGCWeChatInfo = "getGCWeChatInfo";

        public static final String GetGCUserAdInfo = "getGCUserAdInfo";

        public static final String GetGCUserAdInfoV1 = "getGCUserAdInfoV1";

        public static final String GetGCQQInfo = "getGCQQInfo";

        public static final String GetGCAliPayInfo = "getGCAliPayInfo";

        public static final String AttributionPlatform = "attributionPlatform";

        public static final String Ban = "ban";

        public static final String GetGCUserAdStrategy = "getGCUserAdStrategy";

        public static final String UserId = "userId";

        public static final String IsRealName = "isRealName";
    }

    public static class GCUSERADSTRATEGY {
        public static final String TYPE_NAME = "GCUserAdStrategy";

        public static final String MaxFullScreenVideoTimes = "maxFullScreenVideoTimes";

        public static final String MaxRewardedVideoTimes = "maxRewardedVideoTimes";

        public static final String AdPlatform = "adPlatform";

        public static final String MaxNativeTimes = "maxNativeTimes";

        public static final String MaxInterstitialTimes = "maxInterstitialTimes";

        public static final String MaxInterstitialFullTimes = "maxInterstitialFullTimes";
    }

    public static class GCALIPAYINFO {
        public static final String TYPE_NAME = "GCAliPayInfo";

        public static final String Nickname = "nickname";

        public static final String Openid = "openid";

        public static final String Avatar = "avatar";
    }

    public static class GCGAMEINFORMATIONOFCONTENT {
        public static final String TYPE_NAME = "GCGameInformationOfContent";

        public static final String Image = "image";

        public static final String Content = "content";

        public static final String Id = "id";

        public static final String Game = "game";

        public static final String Title = "title";
    }

    public static class GCGAMEINFORMATIONOFGAME {
        public static final String TYPE_NAME = "GCGameInformationOfGame";

        public static final String Icon = "icon";

        public static final String Name = "name";
    }

    /**
     * The type name ends in Server, not Service, and the QUERY field with the same stem is
     * getGCGameInformationServer. A name built by pattern from the other service names would not
     * match. getGCGameInformationOfContent takes first, offset and game.
     */
    public static class GCGAMEINFORMATIONSERVER {
        public static final String TYPE_NAME = "GCGameInformationServer";

        public static final String GetGCGameInformationOfGame = "getGCGameInformationOfGame";

        public static final String GetGCGameInformationOfContent = "getGCGameInformationOfContent";

        public static class GETGCGAMEINFORMATIONOFCONTENT_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Offset = "offset";

            public static final String Game = "game";
        }
    }

    /**
     * The three track-config types share disabledCategorys and enabledTrack, and
     * GCEVENTTRACKCONFIG adds httpUrls. GCAUTHCLIENTCONFIG names its fields with a TrackConfig
     * ending, distinct from these TYPE_NAMEs, which start with GC and are capitalised.
     */
    public static class GCRANGERSAPPLOGTRACKCONFIG {
        public static final String TYPE_NAME = "GCRangersAppLogTrackConfig";

        public static final String DisabledCategorys = "disabledCategorys";

        public static final String EnabledTrack = "enabledTrack";
    }

    public static class GCUMENGTRACKCONFIG {
        public static final String TYPE_NAME = "GCUmengTrackConfig";

        public static final String DisabledCategorys = "disabledCategorys";

        public static final String EnabledTrack = "enabledTrack";
    }

    public static class GCEVENTTRACKCONFIG {
        public static final String TYPE_NAME = "GCEventTrackConfig";

        public static final String DisabledCategorys = "disabledCategorys";

        public static final String HttpUrls = "httpUrls";

        public static final String EnabledTrack = "enabledTrack";
    }

    public static class GCAUTHCLIENTCONFIG {
        public static final String TYPE_NAME = "GCAuthClientConfig";

        public static final String EventTrackConfig = "eventTrackConfig";

        public static final String RangersAppLogTrackConfig = "rangersAppLogTrackConfig";

        public static final String WechatConfig = "wechatConfig";

        public static final String AdConfig = "adConfig";

        public static final String GromoreAdConfig = "gromoreAdConfig";

        public static final String UmengTrackConfig = "umengTrackConfig";
    }

    /**
     * intervalsTimes and intervalsTime differ only by the trailing s. They are two fields,
     * alongside reachedTimes and installBecomeEffectiveTime.
     */
    public static class GCACTIONADCONFIGTRIGGERINGCONDITIONSCONFIG {
        public static final String TYPE_NAME = "GCActionAdConfigTriggeringConditionsConfig";

        public static final String IntervalsTimes = "intervalsTimes";

        public static final String ReachedTimes = "reachedTimes";

        public static final String Name = "name";

        public static final String IntervalsTime = "intervalsTime";

        public static final String Type = "type";

        public static final String InstallBecomeEffectiveTime = "installBecomeEffectiveTime";
    }

    /**
     * Most names follow enabledAdX, enabledAdPreloadingX, adXIntervals and adXPreloadingIntervals
     * for each ad kind, but not every kind has all four. Draw and banner, for example, have no
     * interval field. Check that a constant exists before assuming the pattern.
     */
    public static class GCADCONFIG {
        public static final String TYPE_NAME = "GCAdConfig";

        public static final String ShowNativeAdClose = "showNativeAdClose";

        public static final String EnabledCountDown = "enabledCountDown";

        public static final String EnabledAdNative = "enabledAdNative";

        public static final String EnabledServerFlowAdUnit = "enabledServerFlowAdUnit";

        public static final String DisabledAdLTEcpm = "disabledAdLTEcpm";

        public static final String EnabledAdSplash = "enabledAdSplash";

        public static final String EnabledAdDraw = "enabledAdDraw";

        public static final String EnabledLocalRewardedVideoToFillFilure = "enabledLocalRewardedVideoToFillFilure";

        public static final String EnabledRewardedVideoMyRewardHint = "enabledRewardedVideoMyRewardHint";

        public static final String EnabledAdRewardedVideo = "enabledAdRewardedVideo";

        public static final String AdInterstitialIntervals = "adInterstitialIntervals";

        public static final String ShowRewardedVideoMyCloseAdCount = "showRewardedVideoMyCloseAdCount";

        public static final String EnabledAdPreloadingNative = "enabledAdPreloadingNative";

        public static final String EnabledFirstStartSplash = "enabledFirstStartSplash";

        public static final String AdFullScreenVideoPreloadingIntervals = "adFullScreenVideoPreloadingIntervals";

        public static final String AdRewardedVideoIntervals = "adRewardedVideoIntervals";

        public static final String EnabledLocalRewardedVideo = "enabledLocalRewardedVideo";

        public static final String EnabledAdSplashHot = "enabledAdSplashHot";

        public static final String EnabledAdPreloadingInterstitial = "enabledAdPreloadingInterstitial";

        public static final String EnabledAdPreloadingInterstitialFull = "enabledAdPreloadingInterstitialFull";

        public static final String ShowNativeAdBackground = "showNativeAdBackground";

        public static final String EnabledRewardedVideoMyClose = "enabledRewardedVideoMyClose";

        public static final String EnabledAdFullScreenVideo = "enabledAdFullScreenVideo";

        public static final String AdSplashIntervals = "adSplashIntervals";

        public static final String EnabledAd = "enabledAd";

        public static final String EnabledAdInterstitial = "enabledAdInterstitial";

        public static final String EnabledAdPreloading = "enabledAdPreloading";

        public static final String EnabledAdPreloadingBanner = "enabledAdPreloadingBanner";

        public static final String EnabledAdPreloadingDraw = "enabledAdPreloadingDraw";

        public static final String EnabledAdPreloadingFullScreenVideo = "enabledAdPreloadingFullScreenVideo";

        public static final String EnabledAdPreloadingRewardedVideo = "enabledAdPreloadingRewardedVideo";

        public static final String DisabledAdCount = "disabledAdCount";

        public static final String EnabledFlowAdUnit = "enabledFlowAdUnit";

        public static final String AdNativeIntervals = "adNativeIntervals";

        public static final String AdRewardedVideoPreloadingIntervals = "adRewardedVideoPreloadingIntervals";

        public static final String DisabledUserAdStrategy = "disabledUserAdStrategy";

        public static final String AdSplashPreloadingIntervals = "adSplashPreloadingIntervals";

        public static final String EnabledAdBanner = "enabledAdBanner";

        public static final String AdFullScreenVideoIntervals = "adFullScreenVideoIntervals";

        public static final String EnabledAdInterstitialFull = "enabledAdInterstitialFull";

        public static final String AdInterstitialFullIntervals = "adInterstitialFullIntervals";

        public static final String AdInterstitialFullPreloadingIntervals = "adInterstitialFullPreloadingIntervals";

        public static final String AdNativePreloadingIntervals = "adNativePreloadingIntervals";

        public static final String AdInterstitialPreloadingIntervals = "adInterstitialPreloadingIntervals";
    }

    public static class GCCLIENTWECHATAPPCONFIG {
        public static final String TYPE_NAME = "GCClientWeChatAppConfig";

        public static final String AppId = "appId";

        public static final String AppSecret = "appSecret";
    }

    public static class GCSPLASHLOCALADUNIT {
        public static final String TYPE_NAME = "GCSplashLocalAdUnit";

        public static final String AdPlatform = "adPlatform";

        public static final String AdUnitId = "adUnitId";

        public static final String AppId = "appId";
    }

    /**
     * defaultSplashAdUnitId, hotStartAdSplashAdUnitId and coldStartAdSplashAdUnitId are three
     * separate fields, and defaultInterstitialFull has no AdUnitId suffix. splashLocalAdUnit and
     * preloadingAdUnitInfo are field names; the types GCSplashLocalAdUnit and
     * GCPreloadingAdUnitInfo have their own TYPE_NAME constants.
     */
    public static class GCGROMOREADCONFIG {
        public static final String TYPE_NAME = "GCGromoreAdConfig";

        public static final String DefaultInterstitialFull = "defaultInterstitialFull";

        public static final String PreloadingAdUnitInfo = "preloadingAdUnitInfo";

        public static final String IsShakeValue = "isShakeValue";

        public static final String DefaultSplashAdUnitId = "defaultSplashAdUnitId";

        public static final String UserValueGroup = "userValueGroup";

        public static final String HotStartAdSplashAdUnitId = "hotStartAdSplashAdUnitId";

        public static final String Id = "id";

        public static final String DefaultNativeAdUnitId = "defaultNativeAdUnitId";

        public static final String ColdStartAdSplashAdUnitId = "coldStartAdSplashAdUnitId";

        public static final String PersonalTypeValue = "personalTypeValue";

        public static final String AppId = "appId";

        public static final String SplashLocalAdUnit = "splashLocalAdUnit";

        public static final String AllowShowNotify = "allowShowNotify";

        public static final String AllowShowPageWhenScreenLock = "allowShowPageWhenScreenLock";

        public static final String DefaultRewardedVideoAdUnitId = "defaultRewardedVideoAdUnitId";
    }

    public static class GCPRELOADINGADUNITINFO {
        public static final String TYPE_NAME = "GCPreloadingAdUnitInfo";

        public static final String AdType = "adType";

        public static final String AdUnitId = "adUnitId";
    }

    /**
     * appStoreReview here carries the same text as GCVIEWER's field but is a separate constant.
     * enabledPermission, permission and beforeRequestPermission are three distinct fields.
     */
    public static class GCCOMMONCLIENTCONFIG {
        public static final String TYPE_NAME = "GCCommonClientConfig";

        public static final String ShowUnsafeUi = "showUnsafeUi";

        public static final String EnabledPermission = "enabledPermission";

        public static final String AppStoreReview = "appStoreReview";

        public static final String LogoutAgreement = "logoutAgreement";

        public static final String SafetyCheckUsbEnabled = "safetyCheckUsbEnabled";

        public static final String EnabledYD = "enabledYD";

        public static final String PrivacyPolicy = "privacyPolicy";

        public static final String SafetyCheckEmulator = "safetyCheckEmulator";

        public static final String ApiEncryption = "apiEncryption";

        public static final String SafetyCheckRoot = "safetyCheckRoot";

        public static final String UnsafeMessage = "unsafeMessage";

        public static final String SafetyCheckDebugMode = "safetyCheckDebugMode";

        public static final String BeforeRequestPermission = "beforeRequestPermission";

        public static final String EnabledSafetyCheck = "enabledSafetyCheck";

        public static final String BeforeRequestWeChatLogin = "beforeRequestWeChatLogin";

        public static final String Permission = "permission";

        public static final String UserAgreement = "userAgreement";

        public static final String SafetyCheckAccessibilityEnabled = "safetyCheckAccessibilityEnabled";

        public static final String Promotion = "promotion";
    }

    public static class GCWZHERO {
        public static final String TYPE_NAME = "GCWZHero";

        public static final String Avatar = "avatar";

        public static final String Name = "name";

        public static final String Sex = "sex";

        public static final String Title = "title";
    }

    public static class GCWZHERODETAILS {
        public static final String TYPE_NAME = "GCWZHeroDetails";

        public static final String AreaPower = "areaPower";

        public static final String Province = "province";

        public static final String City = "city";

        public static final String Alias = "alias";

        public static final String ProvincePower = "provincePower";

        public static final String UpdateDateTime = "updateDateTime";

        public static final String Photo = "photo";

        public static final String Guobiao = "guobiao";

        public static final String Area = "area";

        public static final String Platform = "platform";

        public static final String CityPower = "cityPower";

        public static final String Name = "name";
    }

    /**
     * getGCWZHeroDetails takes name and type. GCWZHERO and GCWZHERODETAILS both declare name, and
     * the details type pairs place fields with power fields: area/areaPower, city/cityPower and
     * province/provincePower.
     */
    public static class GCWZZLSERVICE {
        public static final String TYPE_NAME = "GCWZZLService";

        public static final String GetGCWZHero = "getGCWZHero";

        public static final String GetGCWZHeroDetails = "getGCWZHeroDetails";

        public static class GETGCWZHERODETAILS_INPUT_ARGUMENT {
            public static final String Name = "name";

            public static final String Type = "type";
        }
    }

    public static class GCADUNITTIMELIMITTIMESSTRATEGY {
        public static final String TYPE_NAME = "GCAdUnitTimeLimitTimesStrategy";

        public static final String Times = "times";

        public static final String TimeSecond = "timeSecond";
    }

    /**
     * disabledGCAdUnitTimeLimitTimesStrategy is a field name that embeds the
     * GCAdUnitTimeLimitTimesStrategy type name after a lower-case prefix. It is matched as its own
     * text, not as a type name. toDayShowTimes and toDayMaxShowTimesLimit keep the capital D.
     */
    public static class GCADUNITSTRATEGY {
        public static final String TYPE_NAME = "GCAdUnitStrategy";

        public static final String AdPlatform = "adPlatform";

        public static final String EnabledEcpmMin = "enabledEcpmMin";

        public static final String ToDayShowTimes = "toDayShowTimes";

        public static final String DisabledContinuousTimes = "disabledContinuousTimes";

        public static final String DisabledGCAdUnitTimeLimitTimesStrategy = "disabledGCAdUnitTimeLimitTimesStrategy";

        public static final String ToDayMaxShowTimesLimit = "toDayMaxShowTimesLimit";

        public static final String EnabledEcpmMax = "enabledEcpmMax";

        public static final String ToDayClickTimes = "toDayClickTimes";

        public static final String AdUnitId = "adUnitId";
    }

    /**
     * This type uses minEcpm and maxEcpm, while GCADUNITSTRATEGY uses enabledEcpmMin and
     * enabledEcpmMax. The word order differs, so the constants are not interchangeable.
     */
    public static class GCADUNITFLOW {
        public static final String TYPE_NAME = "GCAdUnitFlow";

        public static final String AdPlatform = "adPlatform";

        public static final String MinEcpm = "minEcpm";

        public static final String AdType = "adType";

        public static final String MaxEcpm = "maxEcpm";

        public static final String AdUnitId = "adUnitId";
    }

    public static class GCANSWERUSERINFO {
        public static final String TYPE_NAME = "GCAnswerUserInfo";

        public static final String Ratio = "ratio";

        public static final String Amount = "amount";

        public static final String Level = "level";
    }

    public static class GCANSWERRANKINGLIST {
        public static final String TYPE_NAME = "GCAnswerRankingList";

        public static final String Nickname = "nickname";

        public static final String Amount = "amount";

        public static final String Level = "level";
    }

    public static class GCANSWERUPDATELEVELRESULT {
        public static final String TYPE_NAME = "GCAnswerUpdateLevelResult";

        public static final String Success = "success";

        public static final String BeforeTransfer = "beforeTransfer";
    }

    public static class GCANSWERAPPSTOREGOODREVIEW {
        public static final String TYPE_NAME = "GCAnswerAppStoreGoodReview";

        public static final String Uuid = "uuid";

        public static final String ShowTransfer = "showTransfer";

        public static final String Content = "content";
    }

    public static class GCANSWERTRANSFER {
        public static final String TYPE_NAME = "GCAnswerTransfer";

        public static final String Amount = "amount";

        public static final String Descs = "descs";

        public static final String Ratio = "ratio";

        public static final String Level = "level";

        public static final String Ratios = "ratios";
    }

    public static class GCANSWERTRANSFERRATIO {
        public static final String TYPE_NAME = "GCAnswerTransferRatio";

        public static final String EndLevel = "endLevel";

        public static final String Ratio = "ratio";

        public static final String Level = "level";

        public static final String StartLevel = "startLevel";
    }

    /**
     * getGCAnswerAppStoreGoodReview takes rating, and getGCAnswerRewardSum takes target. The
     * is-prefixed fields here read isReceive..., while GCCOREGAMESERVICE has
     * isReceivedNewUserReward with a d; only the exact text matches.
     */
    public static class GCANSWERSERVICE {
        public static final String TYPE_NAME = "GCAnswerService";

        public static final String IsReceiveGCAnswerFRReward = "isReceiveGCAnswerFRReward";

        public static final String GetGCAnswerRewardSum = "getGCAnswerRewardSum";

        public static final String GetGCAnswerRankingList = "getGCAnswerRankingList";

        public static final String GetGCAnswerTransfer = "getGCAnswerTransfer";

        public static final String GetGCAnswerAppStoreGoodReview = "getGCAnswerAppStoreGoodReview";

        public static final String Name = "name";

        public static final String IsReceiveGCAnswerNewUserReward = "isReceiveGCAnswerNewUserReward";

        public static final String GetGCAnswerUserInfo = "getGCAnswerUserInfo";

        public static class GETGCANSWERAPPSTOREGOODREVIEW_INPUT_ARGUMENT {
            public static final String Rating = "rating";
        }

        public static class GETGCANSWERREWARDSUM_INPUT_ARGUMENT {
            public static final String Target = "target";
        }
    }

    /**
     * Declares the same five fields as GCCOREUSERTRANSFERRESULT and GCIDIOMTRANSFERRESULT:
     * flowStatus, createTime, showAmount, amount and message. The record types GCTRANSFERRECORD
     * and GCCOREUSERTRANSFERRECORD add payPlatform, and the latter also adds type.
     */
    public static class GCANSWERTRANSFERRESULT {
        public static final String TYPE_NAME = "GCAnswerTransferResult";

        public static final String FlowStatus = "flowStatus";

        public static final String CreateTime = "createTime";

        public static final String ShowAmount = "showAmount";

        public static final String Amount = "amount";

        public static final String Message = "message";
    }

    /**
     * Its field names getGCIdiomIngotsTransfer and getGCIdiomCoinTransfer carry the same texts as
     * on GCIDIOMSERVICE. getCoin also appears on GCGAMESKINSERVICE and GCCOREUSERSERVICE, each
     * with its own constant.
     */
    public static class GCCOREIDIOMSERVICE {
        public static final String TYPE_NAME = "GCCoreIdiomService";

        public static final String GetGCIdiomIngotsTransfer = "getGCIdiomIngotsTransfer";

        public static final String GetGCIdiomCoinTransfer = "getGCIdiomCoinTransfer";

        public static final String GetCoin = "getCoin";

        public static final String GetIngots = "getIngots";
    }

    public static class GCCOREUSERTRANSFERRECORD {
        /**
         * Declared ahead of TYPE_NAME. Order within the class has no effect, because each constant
         * stands alone and none refers to another.
         */
        public static final String PayPlatform = "payPlatform";

        public static final String TYPE_NAME = "GCCoreUserTransferRecord";

        public static final String FlowStatus = "flowStatus";

        public static final String CreateTime = "createTime";

        public static final String ShowAmount = "showAmount";

        public static final String Amount = "amount";

        public static final String Message = "message";

        public static final String Type = "type";
    }

    public static class GCCOREUSERTRANSFERRESULT {
        public static final String TYPE_NAME = "GCCoreUserTransferResult";

        public static final String FlowStatus = "flowStatus";

        public static final String CreateTime = "createTime";

        public static final String ShowAmount = "showAmount";

        public static final String Amount = "amount";

        public static final String Message = "message";
    }

    /**
     * GCCORERPTRANSFERITEM has newUser and cumulativeLoginDay, while GCCORECOINTRANSFERITEM has
     * useExecTimes. Both declare id and amount.
     */
    public static class GCCORERPTRANSFERITEM {
        public static final String TYPE_NAME = "GCCoreRPTransferItem";

        public static final String Id = "id";

        public static final String NewUser = "newUser";

        public static final String CumulativeLoginDay = "cumulativeLoginDay";

        public static final String Amount = "amount";
    }

    public static class GCCORECOINTRANSFERITEM {
        public static final String TYPE_NAME = "GCCoreCoinTransferItem";

        public static final String Id = "id";

        public static final String UseExecTimes = "useExecTimes";

        public static final String Amount = "amount";
    }

    /**
     * userNumber and totalAmount are its only two fields. totalAmount has the same text as on
     * WALLTRANSFER and GCIDIOMREDENVELOPETRANSFER.
     */
    public static class GCCOREUSERTRANSFERINFO {
        public static final String TYPE_NAME = "GCCoreUserTransferInfo";

        public static final String UserNumber = "userNumber";

        public static final String TotalAmount = "totalAmount";
    }

    /**
     * getGCCoreUserTransferRecord takes first and offset but, unlike getGCTransferRecord on
     * GCIDIOMSERVICE, no type argument. isSign also names a field of GCIDIOMSERVICE.
     */
    public static class GCCOREUSERSERVICE {
        public static final String TYPE_NAME = "GCCoreUserService";

        public static final String GetCumulativeLogin = "getCumulativeLogin";

        public static final String GetGCCoreUserTransferRecord = "getGCCoreUserTransferRecord";

        public static final String GetGCCoreCoinTransfer = "getGCCoreCoinTransfer";

        public static final String GetRp = "getRp";

        public static final String GetGCCoreRPTransfer = "getGCCoreRPTransfer";

        public static final String GetCoin = "getCoin";

        public static final String GetGCCoreUserTransferInfo = "getGCCoreUserTransferInfo";

        public static final String IsSign = "isSign";

        public static class GETGCCOREUSERTRANSFERRECORD_INPUT_ARGUMENT {
            public static final String First = "first";

            public static final String Offset = "offset";
        }
    }

    /**
     * Same key and value field names as CUSTOMATTRIBUTEINPUT. The TYPE_NAMEs differ, so pick the
     * class by the type of the object at hand.
     */
    public static class CUSTOMATTRIBUTE {
        public static final String TYPE_NAME = "CustomAttribute";

        public static final String Key = "key";

        public static final String Value = "value";
    }

    /**
     * TYPE_NAME repeats QUERY_TYPE. Each root field's name is get followed by the TYPE_NAME of one
     * of the service-named classes above, e.g. getWGameService and WGameService.
     * GCCOREGAMESERVICE's name is not among them.
     */
    public static class QUERY {
        public static final String TYPE_NAME = "Query";

        public static final String GetGCGameInformationServer = "getGCGameInformationServer";

        public static final String GetGCUserService = "getGCUserService";

        public static final String GetGCIdiomService = "getGCIdiomService";

        public static final String GetGCGKService = "getGCGKService";

        public static final String GetGCWallpaperService = "getGCWallpaperService";

        public static final String GetWGameService = "getWGameService";

        public static final String GetGCAnswerService = "getGCAnswerService";

        public static final String GetGCWZZLService = "getGCWZZLService";

        public static final String GetGCCoreIdiomService = "getGCCoreIdiomService";

        public static final String GetGCCoreUserService = "getGCCoreUserService";

        public static final String GetGCGameSkinService = "getGCGameSkinService";
    }

    /**
     * getUserLevel and isReceivedNewUserReward are this type's only two fields. The d in
     * isReceived sets it apart from GCIDIOMSERVICE's isReceiveNewUserReward.
     */
    public static class GCCOREGAMESERVICE {
        public static final String TYPE_NAME = "GCCoreGameService";

        public static final String GetUserLevel = "getUserLevel";

        public static final String IsReceivedNewUserReward = "isReceivedNewUserReward";
    }
}
