/*
 * Declares server GET endpoints as Retrofit methods in coroutine style: each takes a Continuation
 * last and returns Object, and each reply is typed as ApiResponse around a specific data type.
 * Most paths end in WidgetData, plus one list of day check-ins. Every call sends the caller's
 * widget string as the widget header. The nested Companion is a singleton that takes a Retrofit
 * instance from NetworkModule.lazyRetrofit, asks it for a proxy of this interface, and forwards
 * each method to that proxy unchanged. Callers go through ScheduleApi.INSTANCE rather than
 * building Retrofit themselves.
 */
package com.teldelio.schedule.http.api;

import com.teldelio.schedule.data.AccountBookIncomeAndExpenditureAppWidgetData;
import com.teldelio.schedule.data.BirthdayListItemAppWidgetData;
import com.teldelio.schedule.data.CommemorationDayListItemAppWidgetData;
import com.teldelio.schedule.data.CountdownDayListItemAppWidgetData;
import com.teldelio.schedule.data.DayClassesItem;
import com.teldelio.schedule.data.MenstruationAppWidgetData;
import com.teldelio.schedule.data.WeekClasses;
import com.teldelio.schedule.data.WeightRecordAppWidgetData;
import com.teldelio.schedule.http.ApiResponse;
import com.teldelio.schedule.http.response.checkin.DayCheckIn;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import unnamed.NetworkModule;

public interface ScheduleApi {

	/**
	 * Reading this field first initializes Companion, which creates the Retrofit proxy at that
	 * moment.
	 */
	public static final Companion INSTANCE = Companion.INSTANCE;

	/**
	 * Takes no query parameters; the reply holds a single account book data object.
	 */
	@GET("/schedule/webapi/account/book/getAccountBookWidgetData")
	Object getAccountBookWidgetData(@Header("widget") final String widget, Continuation<? super ApiResponse<AccountBookIncomeAndExpenditureAppWidgetData>> continuation);

	/**
	 * count is sent as a query parameter; the reply is a list.
	 */
	@GET("/schedule/webapi/bday/queryBdaysWidgetData")
	Object getBirthdayListWidgetData(@Header("widget") String widget, @Query("count") int count, Continuation<? super ApiResponse<List<BirthdayListItemAppWidgetData>>> continuation);

	/**
	 * Same shape as the birthday call: a widget header, a count query and a list reply.
	 */
	@GET("/schedule/webapi/commemorationday/queryCommemorationDaysWidgetData")
	Object getCommemorationDaysWidgetData(@Header("widget") final String widget, @Query("count") int count, Continuation<? super ApiResponse<List<CommemorationDayListItemAppWidgetData>>> continuation);

	/**
	 * Same shape again, for countdown days.
	 */
	@GET("/schedule/webapi/countdownday/queryCountdownDaysWidgetData")
	Object getCountdownDaysWidgetData(@Header("widget") String widget, @Query("count") int count, Continuation<? super ApiResponse<List<CountdownDayListItemAppWidgetData>>> continuation);

	/**
	 * Single-object reply with no query parameters.
	 */
	@GET("/schedule/webapi/menstruation/queryMenstruationWidgetData")
	Object getMenstruationWidgetData(@Header("widget") final String widget, Continuation<? super ApiResponse<MenstruationAppWidgetData>> continuation);

	/**
	 * Single-object reply with no query parameters.
	 */
	@GET("/schedule/webapi/weightrecord/queryWeightRecordWidgetData")
	Object getWeightRecordWidgetData(@Header("widget") final String widget, Continuation<? super ApiResponse<WeightRecordAppWidgetData>> continuation);

	@GET("/schedule/webapi/checkIn/listDayCheckIn")
	Object listDayCheckIn(
		@Header("widget") final String widget,
		@Query("begin") final Long begin,
		@Query("end") final Long end,
		@Query("withTarget") final boolean withTarget,
		@Query("targetId") final String targetId,
		@Query("includeFinished") final boolean includeFinished,
		@Query("includeChecked") final boolean includeChecked,
		@Query("limitNum") final int limitNum,
		Continuation<? super ApiResponse<List<DayCheckIn>>> continuation);

	/**
	 * Returns one WeekClasses object, while the today and tomorrow calls below return lists of
	 * DayClassesItem.
	 */
	@GET("/schedule/webapi/classschedule/queryCurrWeekClassesWidgetData")
	Object queryCurrWeekClassesWidgetData(@Header("widget") final String widget, Continuation<? super ApiResponse<WeekClasses>> continuation);

	@GET("/schedule/webapi/classschedule/queryTodayClassesWidgetData")
	Object queryTodayClassesWidgetData(@Header("widget") final String widget, Continuation<? super ApiResponse<List<DayClassesItem>>> continuation);

	@GET("/schedule/webapi/classschedule/queryTomorrowClassesWidgetData")
	Object queryTomorrowClassesWidgetData(@Header("widget") final String widget, Continuation<? super ApiResponse<List<DayClassesItem>>> continuation);

	/**
	 * Implements the interface by delegation, so code that takes a ScheduleApi can be handed this
	 * singleton directly.
	 */
	public final class Companion implements ScheduleApi {

		public static final Companion INSTANCE = new Companion();
		/**
		 * Retrofit proxy that performs the actual requests; set once in the constructor.
		 */
		public final ScheduleApi api;

		public Companion() {
			// getValue on the lazy holder returns the shared Retrofit instance, creating it on
			// first access; the cast assumes it holds a Retrofit.
			Object value = NetworkModule.lazyRetrofit.getValue();
			this.api = ((Retrofit) value).create(ScheduleApi.class);
		}

		@Override
		@GET("/schedule/webapi/account/book/getAccountBookWidgetData")
		public Object getAccountBookWidgetData(@Header("widget") String widget, Continuation<? super ApiResponse<AccountBookIncomeAndExpenditureAppWidgetData>> continuation) {
			// The Continuation is passed straight through, so whatever the proxy returns, a
			// suspension marker or the finished result, reaches the caller unchanged.
			return this.api.getAccountBookWidgetData(widget, continuation);
		}

		@Override
		@GET("/schedule/webapi/bday/queryBdaysWidgetData")
		public Object getBirthdayListWidgetData(@Header("widget") String widget, @Query("count") int count, Continuation<? super ApiResponse<List<BirthdayListItemAppWidgetData>>> continuation) {
			// Arguments are forwarded in the same order the interface declares them.
			return this.api.getBirthdayListWidgetData(widget, count, continuation);
		}

		@Override
		@GET("/schedule/webapi/commemorationday/queryCommemorationDaysWidgetData")
		public Object getCommemorationDaysWidgetData(@Header("widget") String widget, @Query("count") int count, Continuation<? super ApiResponse<List<CommemorationDayListItemAppWidgetData>>> continuation) {
			return this.api.getCommemorationDaysWidgetData(widget, count, continuation);
		}

		@Override
		@GET("/schedule/webapi/countdownday/queryCountdownDaysWidgetData")
		public Object getCountdownDaysWidgetData(@Header("widget") String widget, @Query("count") int count, Continuation<? super ApiResponse<List<CountdownDayListItemAppWidgetData>>> continuation) {
			return this.api.getCountdownDaysWidgetData(widget, count, continuation);
		}

		@Override
		@GET("/schedule/webapi/menstruation/queryMenstruationWidgetData")
		public Object getMenstruationWidgetData(@Header("widget") String widget, Continuation<? super ApiResponse<MenstruationAppWidgetData>> continuation) {
			return this.api.getMenstruationWidgetData(widget, continuation);
		}

		@Override
		@GET("/schedule/webapi/weightrecord/queryWeightRecordWidgetData")
		public Object getWeightRecordWidgetData(@Header("widget") String widget, Continuation<? super ApiResponse<WeightRecordAppWidgetData>> continuation) {
			return this.api.getWeightRecordWidgetData(widget, continuation);
		}

		@Override
		@GET("/schedule/webapi/checkIn/listDayCheckIn")
		public Object listDayCheckIn(@Header("widget") final String widget, @Query("begin") final Long begin, @Query("end") final Long end, @Query("withTarget") final boolean withTarget, @Query("targetId") final String targetId, @Query("includeFinished") final boolean includeFinished, @Query("includeChecked") final boolean includeChecked, @Query("limitNum") final int limitNum, final Continuation<? super ApiResponse<List<DayCheckIn>>> continuation) {
			// Nulls are forwarded as they are, so the proxy's rule of omitting null query values
			// still applies.
			return this.api.listDayCheckIn(widget, begin, end, withTarget, targetId, includeFinished, includeChecked, limitNum, continuation);
		}

		@Override
		@GET("/schedule/webapi/classschedule/queryCurrWeekClassesWidgetData")
		public Object queryCurrWeekClassesWidgetData(@Header("widget") String widget, Continuation<? super ApiResponse<WeekClasses>> continuation) {
			// Pure forwarding, as with every other method here.
			return this.api.queryCurrWeekClassesWidgetData(widget, continuation);
		}

		@Override
		@GET("/schedule/webapi/classschedule/queryTodayClassesWidgetData")
		public Object queryTodayClassesWidgetData(@Header("widget") String widget, Continuation<? super ApiResponse<List<DayClassesItem>>> continuation) {
			return this.api.queryTodayClassesWidgetData(widget, continuation);
		}

		@Override
		@GET("/schedule/webapi/classschedule/queryTomorrowClassesWidgetData")
		public Object queryTomorrowClassesWidgetData(@Header("widget") String widget, Continuation<? super ApiResponse<List<DayClassesItem>>> continuation) {
			return this.api.queryTomorrowClassesWidgetData(widget, continuation);
		}
	}
}
