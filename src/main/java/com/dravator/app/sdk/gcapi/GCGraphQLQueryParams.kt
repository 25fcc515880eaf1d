/*
 * Builds GraphQL request texts for a user service and a game skin service, one function per
 * operation, and returns them as plain strings for a caller to send. None of the functions
 * performs a request or holds state. Arguments are spliced straight into the text with string
 * templates, so the result is final when returned. The paged queries take first and offset as
 * integer literals. The two search builders pass the name through Api.escapeGraphqlString before
 * placing it inside GraphQL quotes.
 */
package com.dravator.app.sdk.gcapi

fun getGCUserAdInfo():String{
    return "query{getGCUserService{getGCViewer{getGCUserAdInfoV1{rewardedVideoTimes nativeTimes interstitialFullTimes interstitialTimes fullScreenVideoTimes adPlatform}}}}"
}

fun getGCViewer():String{
    return "query{getGCUserService{getGCViewer{nickname userId avatar appStoreReview attributionPlatform ban getGCQQInfo{nickname openid avatar} getGCWeChatInfo{nickname openid avatar}}}}"
}

/**
 * Uses GraphQL query shorthand, a bare braced selection with no query keyword, which GraphQL
 * treats as a query. The raw string is returned without trimIndent, so its newlines and
 * indentation are sent as written.
 */
fun getGCGameSkinRedemptionCodeOfGame(): String {
    return """{
  getGCGameSkinService {
    getGCGameSkinRedemptionCodeOfGame {
      name
      image
    }
  }
}"""
}

/**
 * The game value is placed between double quotes as given. trimIndent removes the shared leading
 * indentation from the multi-line text.
 */
fun getGCGameSkinRedemptionCodeInfo(game: String): String {
    return """
        {
          getGCGameSkinService {
            getGCGameSkinRedemptionCodeInfo(game: "$game") {
              descs
              datas {
                name
                code
                type
              }
            }
          }
        }
    """.trimIndent()
}

fun getGCGameSKinOfGame(): String {
    return "query{getGCGameSkinService{getGCGameSKinOfGame{name image}}}"
}

/**
 * The two Int values become bare integer literals, so first=20 and offset=40 produce
 * first:20,offset:40 in the text.
 */
fun getGCGameSkinOfSkinV1(game: String, first: Int, offset: Int): String {
    return """
        query{getGCGameSkinService{getGCGameSkinOfSkinV1(game:"$game",first:$first,offset:$offset){id name image buyPrice coinAmount}}}
    """.trimIndent()
}//第一个是游戏名 第二个是数量

/**
 * Same paging shape as the V1 query, but it calls getGCGameSKinOfSkin and selects exchangePrice
 * instead of buyPrice and coinAmount.
 */
fun getGCV5GSSkin(game:String, first: Int, offset: Int):String{
    return """
query {
  getGCGameSkinService {
    getGCGameSKinOfSkin(game: "$game", first: $first, offset: $offset) {
      id
      name
      image
      exchangePrice
    }
  }
}
    """.trimIndent()
}

/**
 * Escaping the free-text name keeps quotes or backslashes in it from ending the GraphQL string
 * literal early.
 */
fun searchGCGameSKinOfSkin(name: String, first: Int, offset: Int): String {
    return """
        query {
          getGCGameSkinService {
            searchGCGameSKinOfSkin(name: "${Api.escapeGraphqlString(name)}", first: $first, offset: $offset) {
              id
              name
              image
              exchangePrice
            }
          }
        }
    """.trimIndent()


}
fun searchGCGameSkinOfSkinV1(name: String, first: Int, offset: Int): String {
    return """
        query{getGCGameSkinService{searchGCGameSkinOfSkinV1(name:"${Api.escapeGraphqlString(name)}",first:$first,offset:$offset){id name image buyPrice coinAmount}}}
    """.trimIndent()
}

fun getGCGameSkinMarketPraiseContent(): String {
    return "query{getGCGameSkinService{getGCGameSkinMarketPraiseContent}}"
}

fun getGCGameSkinMarketPraiseReward(): String {
    return "query{getGCGameSkinService{getGCGameSkinMarketPraiseReward{reward{rewardType rewardValue maxRewardValue minRewardValue}content enabled isReward}}}"
}

/**
 * Argument-free mutation; the server response carries rewardType and rewardValue.
 */
fun createGCGameSkinMarketPraiseRecord():String{
    return "mutation{createGCGameSkinMarketPraiseRecord{rewardType rewardValue}}"
}

fun createGCGameSkinMarketPraiseReward():String{
    return "mutation{createGCGameSkinMarketPraiseReward{rewardType rewardValue}}"
}

fun getGCGameSKinPostingOrders(first: Int, offset: Int): String {
    return """
        query {
          getGCGameSkinService {
            getGCGameSKinPostingOrders(first: $first,offset:$offset) {
              nickanem
              content
              images
              dateTime
            }
          }
        }
    """.trimIndent()
}

fun getGCGameSKinUserAddCoinInfo(): String {
    return "query{getGCGameSkinService{getGCGameSKinUserAddCoinInfo{maxTimes useTimes}}}"
}

/**
 * Selects getBanner with no sub-selection, so the server must treat it as a scalar or
 * list-of-scalars field; getMarquee below follows the same pattern.
 */
fun getBanner(): String {
    return "query{getGCGameSkinService{getBanner}}"
}

fun getMarquee(): String {
    return "query{getGCGameSkinService{getMarquee}}"
}
