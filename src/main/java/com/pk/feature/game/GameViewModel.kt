/*
 * Exposes games data to the UI as observable Data holders. Each load method first posts a LOADING
 * state to its holder, asks GamesRepository to fetch with success and error callbacks, and returns
 * that same holder. The holder's later value carries either the fetched result or the error. Both
 * exchange methods share gameExchangeLiveData, and both sweepstakes methods share one private
 * holder, so overlapping calls for different games overwrite each other's result there. Exchange
 * routing reads the repository's cached games list to choose the fetch by game type.
 */
package com.pk.feature.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pk.feature.rewards.brewers.GameVoucherMarkAsUsedModel
import com.pk.shared.repository.games.BrewerVoucher
import com.pk.shared.repository.games.GameDetails
import com.pk.shared.repository.games.GameExchangeModel
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status

class GameViewModel(private val gamesRepository: GamesRepository) : ViewModel() {

  private val _sweepstakesGameDetailsLiveData = MutableLiveData<Data<SweepstakesGameDetails?>>()
  private val _brewerVouchers = MutableLiveData<Data<List<BrewerVoucher>>>()
  private val _voucherUpdated =  MutableLiveData<Data<Boolean>>()

  /**
   * These three are public MutableLiveData, so code outside this class can also set their values.
   */
  val termsLiveData = MutableLiveData<Data<GameTerms?>>()
  val gameDetailsLiveData = MutableLiveData<Data<GameDetails?>>()
  val gameExchangeLiveData = MutableLiveData<Data<GameExchangeModel?>>()

  val brewerVouchers : LiveData<Data<List<BrewerVoucher>>>
    get() = _brewerVouchers

  fun getBrewerVouchers(gameId: Int): LiveData<Data<List<BrewerVoucher>>> {
    // Keeps the previous vouchers while loading so an existing list can stay on screen; only the
    // first call starts from empty Data.
    _brewerVouchers.postValue(
        _brewerVouchers.value?.copy(responseType = Status.LOADING) ?: Data(Status.LOADING, null, null))
    gamesRepository.getBrewerVouchers(
        id = gameId,
        successCallback = { vouchers -> _brewerVouchers.postValue(Data(data = vouchers)) },
        errorCallback = { error -> _brewerVouchers.postValue(Data(responseType = Status.ERROR,
            error = error)) })
    return brewerVouchers
  }

  val voucherUpdated : LiveData<Data<Boolean>>
    get() = _voucherUpdated

  /**
   * This read-only view is shared by both sweepstakes loaders, so observers see whichever result
   * is posted last.
   */
  val sweepstakesGameDetailsLiveData: LiveData<Data<SweepstakesGameDetails?>>
    get() = _sweepstakesGameDetailsLiveData

  fun getGameDetails(refresh: Boolean = false, gameId: Int): LiveData<Data<GameDetails?>> {
    // Unlike the copy-based methods, this rebuilds Data to keep the old details and error
    // alongside LOADING. postValue delivers on the main thread, and if the repository answers
    // before dispatch, observers may only see the final value.
    gameDetailsLiveData.postValue(
        Data(Status.LOADING, gameDetailsLiveData.value?.data, gameDetailsLiveData.value?.error))
    gamesRepository.getGameDetails(
        gameId = gameId,
        refresh = refresh,
        successCallback = { details ->
          gameDetailsLiveData.postValue(Data(data = details))
        },
        errorCallback = { error ->
          gameDetailsLiveData.postValue(Data(responseType = Status.ERROR, error = error))
        })
    return gameDetailsLiveData
  }

  /**
   * Returns gameExchangeLiveData at once; the mapped exchange model arrives later through the
   * callbacks.
   */
  fun getGameExchangeDetails(gameId: Int, refresh: Boolean = false): LiveData<Data<GameExchangeModel?>> {
    gameExchangeLiveData.postValue(
        gameExchangeLiveData.value?.copy(responseType = Status.LOADING) ?: Data(Status.LOADING, null, null))

    // first throws NoSuchElementException when a non-null list has no game with this id; a null
    // list makes game null, which takes the else branch.
    val game = gamesRepository.games?.first { it.id == gameId }
    // Only SWEEPSTAKES games use sweepstakes details here; BREWERS and every other type go through
    // getGameDetails, and both results are mapped by toExchangeModel.
    if (game?.gameType == GameType.SWEEPSTAKES) {
      gamesRepository.getSweepstakesGameDetails(gameId = gameId,
          refresh = refresh,
          successCallback = { details ->
            gameExchangeLiveData.postValue(Data(data = details.toExchangeModel()))
          },
          errorCallback = { error ->
            gameExchangeLiveData.postValue(Data(responseType = Status.ERROR, error = error))
          })
    } else {
      gamesRepository.getGameDetails(gameId = gameId,
          refresh = refresh,
          successCallback = { details ->
            gameExchangeLiveData.postValue(Data(data = details.toExchangeModel()))
          },
          errorCallback = { error ->
            gameExchangeLiveData.postValue(Data(responseType = Status.ERROR, error = error))
          })
    }
    return gameExchangeLiveData
  }

// Sweepstakes and brewers games load sweepstakes details for gameId; any other
// game loads its game details for gameId.
  fun getGameExchangeDetailsNewMethod(gameId: Int, refresh: Boolean = false): LiveData<Data<GameExchangeModel?>> {
    gameExchangeLiveData.postValue(
        gameExchangeLiveData.value?.copy(responseType = Status.LOADING) ?: Data(Status.LOADING, null, null))

    // Same lookup as getGameExchangeDetails, with the same throw on an id missing from a non-null
    // list.
    val game = gamesRepository.games?.first { it.id == gameId }
    if (game?.gameType == GameType.SWEEPSTAKES || game?.gameType == GameType.BREWERS) {
      gamesRepository.getSweepstakesGameDetails(gameId = gameId,
          refresh = refresh,
          successCallback = { details ->
            gameExchangeLiveData.postValue(Data(data = details.toExchangeModel()))
          },
          errorCallback = { error ->
            gameExchangeLiveData.postValue(Data(responseType = Status.ERROR, error = error))
          })
    } else {
      // Other game types load their details for the requested gameId.
      gamesRepository.getGameDetails(gameId = gameId,
          refresh = refresh,
          successCallback = { details ->
            gameExchangeLiveData.postValue(Data(data = details.toExchangeModel()))
          },
          errorCallback = { error ->
            gameExchangeLiveData.postValue(Data(responseType = Status.ERROR, error = error))
          })
    }
    return gameExchangeLiveData
  }

  /**
   * offerID is passed to the repository as its gameId.
   */
  fun getGameTerms(refresh: Boolean = false, offerID: Int): LiveData<Data<GameTerms?>> {
    // Starts from empty Data, so terms from an earlier call are dropped while loading.
    termsLiveData.postValue(Data(Status.LOADING))
    gamesRepository.getGameTerms(gameId = offerID,
        refresh = refresh,
        successCallback = { terms ->
          termsLiveData.postValue(Data(data = terms))
        },
        errorCallback = { error ->
          termsLiveData.postValue(Data(responseType = Status.ERROR, error = error))
        })
    return termsLiveData
  }

  /**
   * Returns the repository's own LiveData directly, so no holder in this class changes.
   */
  fun getGames(refresh: Boolean = false): LiveData<Data<GameList>> =
      gamesRepository.get(refresh = refresh)

  fun getSweepstakesGameDetails(gameId: Int,
      refresh: Boolean = false): LiveData<Data<SweepstakesGameDetails?>> {

    // Copies the previous state with LOADING so earlier details stay visible during a refresh.
    _sweepstakesGameDetailsLiveData.postValue(
        sweepstakesGameDetailsLiveData.value?.copy(responseType = Status.LOADING)
            ?: Data(Status.LOADING, null, null))
    // Uses the id only when the cached games contain it; an unknown id or a null list sends 0 to
    // the repository.
    val id = gamesRepository.games?.firstOrNull { it.id == gameId }?.id ?: 0

    gamesRepository.getSweepstakesGameDetails(gameId = id,
        refresh = refresh,
        successCallback = { details ->
          _sweepstakesGameDetailsLiveData.postValue(
              Data(data = details))
        },
        errorCallback = { error ->
          _sweepstakesGameDetailsLiveData.postValue(
              Data(responseType = Status.ERROR, error = error)
          )
        })

    return sweepstakesGameDetailsLiveData
  }

  /**
   * Skips the cache lookup and always requests fresh data, passing gameId through unchanged.
   */
  fun getSweepstakesGameDetailsNewMethod(gameId: Int): LiveData<Data<SweepstakesGameDetails?>> {

    _sweepstakesGameDetailsLiveData.postValue(
      _sweepstakesGameDetailsLiveData.value?.copy(responseType = Status.LOADING)
          ?: Data(Status.LOADING, null, null))

      gamesRepository.getSweepstakesGameDetails(gameId = gameId,
        refresh = true,
        successCallback = { details ->
          _sweepstakesGameDetailsLiveData.postValue(
            Data(data = details))
        },
        errorCallback = { error ->
          _sweepstakesGameDetailsLiveData.postValue(
            Data(responseType = Status.ERROR, error = error)
          )
        })

    return sweepstakesGameDetailsLiveData
  }

  fun updateVoucher(model: GameVoucherMarkAsUsedModel){
    // setValue runs synchronously and must be called on the main thread, while the callbacks use
    // postValue, which works from any thread.
    _voucherUpdated.value = Data(Status.LOADING)
    gamesRepository.updateVoucher(model,
      successCallback = {
        _voucherUpdated.postValue(Data(data = it))
      },
      errorCallback = {
        _voucherUpdated.postValue(Data(responseType = Status.ERROR, data = it))
      }
    )
  }
}
