/*
 * Caches the game list, one set of game details, sweepstakes details and game terms, and wraps the
 * network calls that read or change them, reporting results through success and error callbacks.
 * Each request is enqueued and answered inside an APIHandler block. Calls that change tickets or
 * entries (redeeming, exchanging vouchers or bonus tickets, entering sweepstakes) chain a
 * follow-up details request, so the cached details and the game's banner flag follow the new
 * state. getApi fills the list that getGame searches, so flag updates reach a game only once that
 * list is loaded, and clear drops every cache.
 */
package com.pk.shared.repository.games

import com.pk.feature.rewards.brewers.ExchangeVoucherBodyRequest
import com.pk.feature.rewards.brewers.GameVoucherMarkAsUsedModel
import com.pk.shared.models.Error
import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler

class GamesRepository : BaseRepository<GameList>() {
    /**
     * Filled by getApi and searched by getGame; it is null before the first load and after clear.
     */
    var games: GameList? = null
    /**
     * Holds details for a single game with no record of its id, so getGameDetails returns it for
     * any gameId unless refresh is true.
     */
    var gameDetails: GameDetails? = null
    var terms: GameTerms? = null

    var sweepstakesGameDetails: SweepstakesGameDetails? = null

    /**
     * Linear search by id; it returns null when the list is not loaded or no game matches, and
     * callers then skip their flag updates.
     */
    fun getGame(gameId: Int): GameList.Game? {
        return games?.find { it.id == gameId }
    }

    var bannerVisible: Boolean = true
        set(value) {
            field = value
        }

    fun redeemTicket(
        gameId: Int,
        ticketType: TicketType,
        successCallback: (GamePrizes) -> Unit,
        errorCallback: (Error) -> Unit
    ) {
        // Only FREE selects the free-ticket body; every other ticket type sends the bonus-ticket
        // body.
        val request = if (ticketType == TicketType.FREE) RedeemFreeTicketRequest() else RedeemBonusTicketRequest()
        Api.get().redeemTicket(gameId, request).enqueue(APIHandler {
            onSuccess { prizes ->
                Api.get().getGameDetails(gameId).enqueue(APIHandler {
                    onSuccess { gameDetails ->
                        val game = getGame(gameId)

                        // Elvis binds tighter than ||, so each side defaults to false on its own.
                        // For example, bonus count 0 and free count 2 give true, and missing
                        // ticket data on both sides gives false.
                        game?.showBanner =
                            gameDetails?.bonusTicket?.let { it.count > 0 } ?: false || gameDetails?.freeTicket?.let { it.count > 0 } ?: false

                        this@GamesRepository.gameDetails = gameDetails
                        successCallback(prizes!!)
                    }
                    // Prizes were already redeemed, so a failed details refresh still reports success
                    onFailure {
                        successCallback(prizes!!)
                    }
                })
            }
            onFailure {
                errorCallback(it)
            }
        })
    }

    fun updateVoucher(
        model: GameVoucherMarkAsUsedModel,
        successCallback: (Boolean) -> Unit,
        errorCallback: (Boolean) -> Unit
    ) {
        // Only a Boolean reaches the caller, true on success and false on failure, and the Error
        // from the handler is not passed on.
        RetrofitSetupInitializer.common().updateVoucher(model).enqueue(APIHandler {
            onSuccess {
                successCallback.invoke(true)
            }

            onFailure {
                errorCallback.invoke(false)
            }
        })
    }

    fun getGameDetails(
        gameId: Int,
        refresh: Boolean = false,
        successCallback: ((GameDetails) -> Unit)? = null,
        errorCallback: ((Error) -> Unit)? = null
    ) {
        // A cached value answers at once with no request; refresh = true or an empty cache forces
        // a fetch.
        if (gameDetails != null && !refresh) {
            successCallback?.invoke(gameDetails!!)
        } else {
            Api.get().getGameDetails(gameId).enqueue(APIHandler {
                onSuccess { gameDetails ->
                    this@GamesRepository.gameDetails = gameDetails

                    val game = getGame(gameId)

                    game?.showBanner =
                        gameDetails?.bonusTicket?.let { it.count > 0 } ?: false || gameDetails?.freeTicket?.let { it.count > 0 } ?: false

                    successCallback?.invoke(this@GamesRepository.gameDetails!!)
                }

                onFailure {
                    errorCallback?.invoke(it)
                }
            })
        }
    }

    fun getBrewerVouchers(
        id: Int,
        successCallback: ((List<BrewerVoucher>) -> Unit)? = null,
        errorCallback: ((Error) -> Unit)? = null
    ) {
        // The voucher list goes straight to the caller and is not cached.
        RetrofitSetupInitializer.common()
            .getBrewerVouchers(id)
            .enqueue(APIHandler<List<BrewerVoucher>> {
                onSuccess {
                    successCallback?.invoke(it!!)
                }

                onFailure {
                    errorCallback?.invoke(it)
                }
            })
    }

    fun getSweepstakesGameDetails(
        gameId: Int, refresh: Boolean = false, successCallback: ((SweepstakesGameDetails) -> Unit)? = null,
        errorCallback: ((Error) -> Unit)? = null
    ) {
        // Same cache rule as getGameDetails: a non-null cached value is returned unless refresh is
        // true.
        if (sweepstakesGameDetails != null && !refresh) {
            successCallback?.invoke(sweepstakesGameDetails!!)
        } else {
            RetrofitSetupInitializer.common().getSweepstakeGameDetails(gameId).enqueue(APIHandler<SweepstakesGameDetails> {
                onSuccess {
                    this@GamesRepository.sweepstakesGameDetails = it
                    successCallback?.invoke(this@GamesRepository.sweepstakesGameDetails!!)
                }

                onFailure {
                    errorCallback?.invoke(it)
                }
            })
        }
    }

    fun exchangeVouchers(
        gameId: Int,
        value: Int,
        successCallback: () -> Unit,
        errorCallback: (Error) -> Unit
    ) {
        RetrofitSetupInitializer
            .common()
            .exchangeVouchers(
                ExchangeVoucherBodyRequest(value, gameId)
            )
            .enqueue(APIHandler {
                onSuccess {
                    // The exchange is followed by a forced sweepstakes refresh. If that refresh
                    // fails, errorCallback gets the refresh error even though the exchange itself
                    // went through.
                    getSweepstakesGameDetails(gameId, refresh = true, {
                        successCallback.invoke()
                    }, errorCallback)
                }

                onFailure {
                    errorCallback.invoke(it)
                }
            })
    }

    fun enterSweepstakes(
        gameId: Int, sweepstakeId: Int, quantity: Int,
        successCallback: (SweepstakesGameDetails?) -> Unit,
        errorCallback: (Error) -> Unit
    ) {
        RetrofitSetupInitializer.common().enterGameSweepstakes(gameId, body = EnterGameSweepstakeRequest(sweepstakeId, quantity))
            .enqueue(APIHandler<Void> {
                onSuccess {
                    // This calls the API directly instead of getSweepstakesGameDetails, so it
                    // always fetches and ignores the cache rule.
                    RetrofitSetupInitializer.common().getSweepstakeGameDetails(gameId).enqueue(APIHandler {
                        onSuccess {
                            this@GamesRepository.sweepstakesGameDetails = it
                            successCallback.invoke(sweepstakesGameDetails)
                        }
                        // Entry already succeeded; fall back to the cached details
                        onFailure {
                            // On a failed refresh the caller gets whatever was cached before,
                            // which may be null.
                            successCallback.invoke(sweepstakesGameDetails)
                        }
                    })

                }
                onFailure {
                    errorCallback.invoke(it)
                }
            })
    }

    fun getGameTerms(
        gameId: Int, refresh: Boolean = false, successCallback: ((GameTerms) -> Unit)? = null, errorCallback: ((Error) -> Unit)? = null
    ) {
        // Terms are cached the same way as details and hold one game's terms, whatever gameId is
        // passed.
        if (terms != null && !refresh) {
            successCallback?.invoke(terms!!)
        } else {
            Api.get().getGameTerms(gameId)
                .enqueue(APIHandler<GameTerms> {
                    onSuccess {
                        terms = it
                        successCallback?.invoke(terms!!)
                    }

                    onFailure {
                        errorCallback?.invoke(it)
                    }
                })
        }
    }

    fun dismissGameBanner(gameId: Int) {
        // The local flag is cleared only after the server accepts the dismissal. A failure leaves
        // showBanner unchanged and reports nothing.
        RetrofitSetupInitializer.common().dismissGameBanner(gameId).enqueue(APIHandler<Void> {
            onSuccess {
                getGame(gameId)?.let { game ->
                    game.showBanner = false
                }
            }

            onFailure {

            }
        })
    }

    fun exchangeBonusTickets(
        gameId: Int,
        count: Int,
        successCallback: () -> Unit,
        errorCallback: (Error) -> Unit
    ) {
        Api.get().exchangeBonusTickets(gameId, ExchangeBonusTicketsRequest(count)).enqueue((APIHandler {
            onSuccess {
                // The game type picks which details to refresh. A game missing from the list
                // yields null here, so it takes the getGameDetails branch.
                if (getGame(gameId)?.gameType == GameType.SWEEPSTAKES) {
                    getSweepstakesGameDetails(gameId, refresh = true, successCallback = {
                        successCallback.invoke()
                    }, errorCallback = errorCallback)
                } else {
                    getGameDetails(gameId, refresh = true, successCallback = {
                        successCallback.invoke()
                    }, errorCallback = errorCallback)
                }
            }
            onFailure {
                errorCallback.invoke(it)
            }
        }))
    }

    fun acceptTerms(
        gameId: Int,
        successCallback: () -> Unit,
        errorCallback: (Error) -> Unit
    ) {
        Api.get().acceptGameTerms(gameId, AcceptTermsRequest(true)).enqueue((APIHandler {
            onSuccess {
                // Both cached flags are set locally with no refetch, so later reads see the
                // acceptance without another request.
                terms?.termsIsAccepted = true
                getGame(gameId)?.hasAcceptedTerms = true
                successCallback.invoke()
            }
            onFailure {
                errorCallback.invoke(it)
            }
        }))
    }

    override fun getApi() {
        // The list is stored before the handler hooks from BaseRepository run, so those hooks can
        // already call getGame. Each hook runs only when it is set.
        Api.get().getGames().enqueue(APIHandler<GameList> {
            apply {
                onSuccess {
                    games = it
                    handler.doOnSuccess?.invoke(it)
                }
                onFailure {
                    handler.doOnFailure?.invoke(it)
                }
            }
        })
    }

    override fun clear() {
        // After the base clear, all four caches are nulled, so the next getter call fetches again.
        // bannerVisible keeps its value.
        super.clear()
        games = null
        terms = null
        gameDetails = null
        sweepstakesGameDetails = null
    }
}
