/*
 * Holds the question list and the score counters as static state that every screen shares.
 * Constructing an instance resets the counters and reloads all questions from the mdb XML
 * resource. The list is null until then, so the constructor must run before any static accessor is
 * used. Questions in state 2 count as unanswered, pickUnanswered records the one it selects in
 * currentIndex, and setState changes a question's state.
 */
package com.quiz.football.stadiums.soccer.teams.fields.trivia;

import java.util.ArrayList;
import java.util.Random;

import android.content.res.XmlResourceParser;

public final class QuestionBank {
	static ArrayList<Question> questions;
	public static int points = 500; 
	public static int correctCount = 0;
	public static int wrongCount = 0;
	public static int currentIndex = -1;
	public static int shownCount = 0;

	private static void loadQuestions() {
		// Each question tag carries its fields as attributes by position: text, four options,
		// badge number and correct option. Any error stops loading silently and keeps the
		// questions read so far.
		try (XmlResourceParser parser = AppMen2.appContext.getResources().getXml(R.xml.mdb)) {
			while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlResourceParser.START_TAG) {
					if (parser.getName().equals("question")) {
						Question question = new Question(parser.getAttributeValue(0), parser.getAttributeValue(1), parser.getAttributeValue(2), 
								parser.getAttributeValue(3), parser.getAttributeValue(4), BadgeMapper.getBadgeRes(parser.getAttributeValue(5)), parseCorrectAnswer(parser.getAttributeValue(6)));
						questions.add(question);
					}
				}
				// next() has to advance on every event, not only on question tags, or the loop
				// would never reach END_DOCUMENT.
				parser.next();
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * A missing or non-numeric answer counts as option 1.
	 */
	private static int parseCorrectAnswer(String value) {
		int correctAnswer = 1;
		try {
			correctAnswer = Integer.parseInt(value);
		} catch (Exception e) {
			correctAnswer = 1;
		}
		return correctAnswer;
	}

	public static Question getQuestion(int index) {
		return questions.get(index);
	}

	public static boolean hasUnanswered() {
		for(int i=0; i < questions.size(); i++) {
			if(questions.get(i).state == 2) return true;
		}
		return false;
	}

	public static int pickUnanswered() {
		if(hasUnanswered()) {
			// For example, with 10 questions, a random start of 7 and only index 3 unanswered, the
			// first loop checks 7 to 9 and the wraparound loop returns 3.
			int index = new Random().nextInt(questions.size());
			for(int i=index; i<questions.size(); i++) {
				if(questions.get(i).state == 2) {
					currentIndex = i;
					return i;
				}
			}
			for(int i=0; i<questions.size(); i++) {
				if(questions.get(i).state == 2) {
					currentIndex = i;
					return i;
				}
			}
			currentIndex = -1;
			return -1;
		} else {
			currentIndex = -1;
			return -1;
		}
	}

	public static void setState(int questionNumber, int state) {
		questions.get(questionNumber).state = state;
	}

	public QuestionBank() {
		points = 500;
		correctCount = 0;
		wrongCount = 0;
		currentIndex = -1;
		shownCount = 0;
		questions = new ArrayList<Question>();
		loadQuestions();
	}

}
